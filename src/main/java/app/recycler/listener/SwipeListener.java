package app.recycler.listener;

/**
 * The same listener as app.recycler.base.SwipeListener, under the name some hosts use.
 */
public interface SwipeListener extends app.recycler.base.SwipeListener {
}
