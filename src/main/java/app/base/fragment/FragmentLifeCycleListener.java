package app.base.fragment;

/**
 * A listener registered with BaseApplication for fragment lifecycle events.
 */
public interface FragmentLifeCycleListener {
}
