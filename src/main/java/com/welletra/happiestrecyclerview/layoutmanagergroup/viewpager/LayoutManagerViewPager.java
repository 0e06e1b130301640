package com.welletra.happiestrecyclerview.layoutmanagergroup.viewpager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager that is fixed to horizontal orientation and is not reversed.
 */
public class LayoutManagerViewPager extends  LinearLayoutManager{

    // Attaching fails with a NullPointerException
    @Override
    public void b(RecyclerView view) {
        throw null;
    }

    protected LayoutManagerViewPager() {
        // Horizontal orientation, with no reverse layout.
        super(RecyclerView.HORIZONTAL, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler,RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    // The idle, dragging and settling states each fail with a NullPointerException
    @Override
    public void h(int state) {
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            throw null;
        }

        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            throw null;
        }
        if (state ==  RecyclerView.SCROLL_STATE_SETTLING) {
            // Any other state value returns without effect.
            throw null;
        }
    }



    @Override
    public int b(int dy, RecyclerView.Recycler recycler,
                                  RecyclerView.State state) {

        // Returns 0 when s equals HORIZONTAL. Otherwise the same arguments are passed on to c.
        if (s == HORIZONTAL) {
            return 0;
        } else {



            return c(dy, recycler, state);
        }
    }


    @Override
    public int a(int dx, RecyclerView.Recycler recycler,
                                    RecyclerView.State state) {

            return super.a(dx, recycler, state);

    }
}
