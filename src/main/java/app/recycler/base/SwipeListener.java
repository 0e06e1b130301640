package app.recycler.base;

/**
 * What a happiest RecyclerView asks of its host: pull to refresh and the next page.
 */
public interface SwipeListener {

    void onSwipe();

    void onSwipeConnectionError();

    void loadMore(int page);
}
