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
 * neither is offered while none is set.
 */
public class RecyclerView extends FrameLayout {

    public final SwipeRefreshLayout swipeRefreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public SwipeListener swipeListener;
    private EndlessScrollListener endlessScrollListener;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new androidx.recyclerview.widget.RecyclerView(context);
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            if (NetworkUtils.isNetworkConnected(getContext())) {
                endlessScrollListener = null;
                setUpEndlessScroll();
                swipeListener.onSwipe();
            } else {
                swipeListener.onSwipeConnectionError();
            }
        });
    }

    public void setAdapter(BaseRecyclerAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), adapter.getOrientation(), false));
        recyclerView.setAdapter(adapter);
        setUpEndlessScroll();
    }

    public BaseRecyclerAdapter getAdapter() {
        return (BaseRecyclerAdapter) recyclerView.getAdapter();
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
        swipeRefreshLayout.setEnabled(swipeListener != null);
        setUpEndlessScroll();
    }

    private void setUpEndlessScroll() {
        if (endlessScrollListener != null) {
            recyclerView.removeOnScrollListener(endlessScrollListener);
        }
        if (swipeListener == null || recyclerView.getLayoutManager() == null) {
            return;
        }
        endlessScrollListener = new EndlessScrollListener(recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page) {
                getAdapter().setFooterShown(true);
                swipeListener.loadMore(page);
            }
        };
        recyclerView.addOnScrollListener(endlessScrollListener);
    }
}
