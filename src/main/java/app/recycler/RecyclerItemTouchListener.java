/*
 * Adds click and long-click callbacks to a RecyclerView by feeding intercepted touch events to a
 * GestureDetector. Taps are reported from onInterceptTouchEvent, and long presses from the
 * detector's onLongPress. Both resolve to the child view under the touch point and its adapter
 * position. Returning false lets the RecyclerView keep scrolling and dispatching touches as usual.
 */
package app.recycler;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
    public OnItemClickListener clickListener;
    public GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public RecyclerItemTouchListener(Context context, final RecyclerView recycler, OnItemClickListener listener) {
        this.clickListener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                // Returning true makes the detector report the completed tap on ACTION_UP, which
                // onInterceptTouchEvent turns into a click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {
                // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) while a child's
                // adapter position is not yet known.
                View child = recycler.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null && RecyclerItemTouchListener.this.clickListener != null) {
                    RecyclerItemTouchListener.this.clickListener.onItemLongClick(child, recycler.getChildAdapterPosition(child));
                }
            }
        });
    }

    // Reports a click when the gesture detector recognises a single tap; never consumes the event.
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Thanks to short-circuiting, the detector only sees events that land on a child while a
        // listener is set.
        if (child != null && this.clickListener != null && this.gestureDetector.onTouchEvent(motionEvent)) {
            this.clickListener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
            return false;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }
}
