/*
 * Callback that receives the page number to load next.
 */
package app.recycler;

public interface OnLoadMoreListener {
    void onLoadMore(int currentPage);
}
