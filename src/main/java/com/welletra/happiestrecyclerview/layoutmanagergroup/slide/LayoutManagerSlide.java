/*
 * Lays out items as a stack of cards. Each pass scraps all attached views, then adds at most four
 * items from the deepest down to position 0, so position 0 is added last and drawn on top. Every
 * card is centred horizontally and placed at a fifth of the spare vertical space. Cards behind are
 * shrunk by 0.1 per depth and pushed down by a fourteenth of their height per depth. Only position
 * 0 gets touchListener.
 */
package com.welletra.happiestrecyclerview.layoutmanagergroup.slide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutManagerSlide extends RecyclerView.LayoutManager {
    // Initialize LayoutParams
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Set this before layout; each pass attaches it to the front card, and a null value leaves
     * that card without a touch listener.
     */
    public View.OnTouchListener touchListener;
    // This method should export all necessary views from recycler to layout
    @Override
    public void onLayoutChildren(
            RecyclerView.Recycler recycler,
            RecyclerView.State state) {
        // Clean all views before adding new
        detachAndScrapAttachedViews(recycler);

        int itemCount = getItemCount();

        if (itemCount <= 3) {
            for (int i = itemCount - 1; i >= 0; i--) {
                View view = recycler
                        .getViewForPosition(i);
                addView(view);

                // Get view measurements
                measureChildWithMargins(view, 0, 0);
                int widthSpace = getWidth()
                        - getDecoratedMeasuredWidth(view);
                int heightSpace = getHeight()
                        - getDecoratedMeasuredHeight(view);

                // Calculate views bounds
                int xPos = widthSpace / 2;
                // Example: a height of 1000 with a 600-high card gives heightSpace 400 and yPos
                // 80; a width of 1080 with a 900-wide card gives xPos 90.
                int yPos = heightSpace / 5;

                // Layout view
                layoutDecoratedWithMargins(view, xPos, yPos,
                        xPos + getDecoratedMeasuredWidth(view),
                        yPos + getDecoratedMeasuredHeight(view));

                if (i <= 0) {
                    view.setOnTouchListener(touchListener);
                } else {
                    view.setScaleX(1f - i * 0.1f);
                    view.setScaleY(1f - i * 0.1f);
                    // Integer division happens before conversion, so a 280-high card shifts 20 px
                    // at i = 1 and 40 px at i = 2.
                    view.setTranslationY(view.getMeasuredHeight() * i / 14);
                }
            }
            return;
        }

        {

            // Positions beyond 3 are not laid out in this pass.
            for (int i = 3; i >= 0; i--) {
                View view = recycler
                        .getViewForPosition(i);
                addView(view);

                // Get view measurements
                measureChildWithMargins(view, 0, 0);
                int widthSpace = getWidth()
                        - getDecoratedMeasuredWidth(view);
                int heightSpace = getHeight()
                        - getDecoratedMeasuredHeight(view);

                // Calculate views bounds
                int xPos = widthSpace / 2;
                int yPos = heightSpace / 5;

                // Layout view
                layoutDecoratedWithMargins(view,
                        xPos,
                        yPos,
                        xPos + getDecoratedMeasuredWidth(view),
                        yPos + getDecoratedMeasuredHeight(view));

                // Position 3 takes the depth of position 2, with scale 0.8 and the same offset, so
                // it sits directly behind that card.
                if (i == 3) {

                    view.setScaleX(1f - (i - 1) * 0.1f);
                    view.setScaleY(1f - (i - 1) * 0.1f);
                    view.setTranslationY(view.getMeasuredHeight() * (i - 1) / 14);

                } else if (i > 0) {

                    view.setScaleX(1f - i * 0.1f);
                    view.setScaleY(1f - i * 0.1f);
                    view.setTranslationY(view.getMeasuredHeight() * i / 14);

                } else {

                    view.setOnTouchListener(touchListener);

                }
            }
        }

    }
}
