/*
 * Wraps an androidx RecyclerView in a FrameLayout and adds pull-to-refresh and endless scrolling,
 * both reported to the SwipeListener. The constructor adds the inner list on its own. The first
 * setSwipeListener call moves that list into a SwipeRefreshLayout that fills this view.
 * setUpEndlessScroll is called from setAdapter, from setSwipeListener and from each connected
 * refresh. It attaches a fresh EndlessScrollListener only once both a listener and a layout
 * manager exist, so the adapter and the listener may be set in either order.
 */
package com.welletra.happiestrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selnenia.justsport.utils.NetworkUtils;

import app.recycler.EndlessScrollListener;
import app.recycler.base.BaseRecyclerAdapter;
import app.recycler.base.SwipeListener;

/**
 * A list with pull to refresh and endless scroll: both are reported to the SwipeListener, and
 * neither is offered while none is set, so a list without one (in the drawer) wraps its rows.
 */
public class RecyclerView extends FrameLayout {

    public SwipeRefreshLayout swipeRefreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public SwipeListener swipeListener;
    private EndlessScrollListener endlessScrollListener;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new androidx.recyclerview.widget.RecyclerView(context);
        // Wrap-content height lets a list that never gets a listener size itself to its rows;
        // setUpRefresh later gives it match-parent inside the refresh layout.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void setUpRefresh() {
        // The list must leave this layout first, because Android refuses to add a view that
        // already has a parent.
        removeView(recyclerView);
        swipeRefreshLayout = new SwipeRefreshLayout(getContext());
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is stopped at once, and reloading is left to the listener.
            swipeRefreshLayout.setRefreshing(false);
            if (NetworkUtils.isNetworkConnected(getContext())) {
                // A connected refresh swaps in a new endless-scroll listener before asking for
                // fresh data; without a connection the old one stays attached.
                setUpEndlessScroll();
                swipeListener.onSwipe();
            } else {
                swipeListener.onSwipeConnectionError();
            }
        });
    }

    public void setAdapter(BaseRecyclerAdapter adapter) {
        // The adapter chooses the orientation, and the layout is never reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), adapter.getOrientation(), false));
        recyclerView.setAdapter(adapter);
        setUpEndlessScroll();
    }

    public BaseRecyclerAdapter getAdapter() {
        return (BaseRecyclerAdapter) recyclerView.getAdapter();
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
        // Only the first call builds the refresh layout. Later calls just replace the field, which
        // the lambdas read each time they run.
        if (swipeRefreshLayout == null) {
            setUpRefresh();
        }
        setUpEndlessScroll();
    }

    private void setUpEndlessScroll() {
        // The old listener is removed before the early return, so repeated calls never stack
        // scroll listeners.
        if (endlessScrollListener != null) {
            recyclerView.removeOnScrollListener(endlessScrollListener);
        }
        if (swipeListener == null || recyclerView.getLayoutManager() == null) {
            return;
        }
        endlessScrollListener = new EndlessScrollListener(recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page) {
                // A sectioned list is the whole feed at once: it has no next page to wait for.
                getAdapter().setFooterShown(!getAdapter().isSection());
                swipeListener.loadMore(page);
            }
        };
        recyclerView.addOnScrollListener(endlessScrollListener);
    }
}
