/*
 * Drives infinite scrolling for a RecyclerView: a subclass implements onLoadMore, which is called
 * with the next page number when a downward scroll leaves few enough items below the visible ones.
 * The constructor records which kind of layout manager it was given and sets the threshold.
 * onScrolled keeps item counts across calls, and loading with previousTotal acts as a latch: each
 * request sets loading, and it clears only once the item count has grown.
 */
package app.recycler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public GridLayoutManager gridLayoutManager;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Set on every request and never cleared here.
     */
    public boolean loadTriggered = false;
    public boolean loading = true;
    public int currentPage = 1;
    public int firstVisibleItem;
    /**
     * 1 means linear, 0 means grid, and -1 means neither, in which case onScrolled does nothing.
     */
    public int layoutManagerType = -1;
    public int previousTotal = 0;
    public int totalItemCount;
    public int visibleItemCount;
    public int visibleThreshold = 3;

    public abstract void onLoadMore(int page);

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            this.linearLayoutManager = (LinearLayoutManager) layoutManager;
            this.layoutManagerType = 1;
            this.visibleThreshold = 2;
        }
        // GridLayoutManager extends LinearLayoutManager, so a grid passes both checks; this block
        // then overrides the type and threshold, leaving linearLayoutManager set as well.
        if (layoutManager instanceof GridLayoutManager) {
            this.gridLayoutManager = (GridLayoutManager) layoutManager;
            this.layoutManagerType = 0;
            this.visibleThreshold = this.gridLayoutManager.getSpanCount();
        }
    }

    // Requests the next page once scrolling down brings the end of the list within the threshold.
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            if (this.layoutManagerType != 0) {
                if (this.layoutManagerType != 1) {
                    return;
                }
                this.visibleItemCount = recyclerView.getChildCount();
                this.totalItemCount = this.linearLayoutManager.getItemCount() - 1;
                this.firstVisibleItem = this.linearLayoutManager.findFirstVisibleItemPosition();
                // loading starts true, so the first scroll that sees more items than previousTotal
                // (0) clears it.
                if (this.loading && this.totalItemCount > this.previousTotal) {
                    this.loading = false;
                    this.previousTotal = this.totalItemCount;
                }
                // Example: 20 items give totalItemCount 19; with 5 children, first visible 12 and
                // threshold 2, 19 - 5 = 14 is not above 14, so a load fires.
                if (this.loading || this.totalItemCount - this.visibleItemCount > this.firstVisibleItem + this.visibleThreshold) {
                    return;
                }
            } else {
                this.visibleItemCount = this.gridLayoutManager.getChildCount();
                this.totalItemCount = this.gridLayoutManager.getItemCount() - 1;
                this.firstVisibleItem = this.gridLayoutManager.findFirstVisibleItemPosition();
                if (this.loading && this.totalItemCount > this.previousTotal) {
                    this.loading = false;
                    this.previousTotal = this.totalItemCount;
                }
                if (this.loading) {
                    return;
                }
                // The threshold already equals the span count and is multiplied by it again: 3
                // spans allow 9 items of slack.
                if (this.totalItemCount - this.visibleItemCount > this.firstVisibleItem + (this.gridLayoutManager.getSpanCount() * this.visibleThreshold)) {
                    return;
                }
            }
            this.currentPage++;
            this.loadTriggered = true;
            onLoadMore(this.currentPage);
            // Set after the callback, so the next request waits until the adapter reports more
            // items.
            this.loading = true;
        }
    }
}
