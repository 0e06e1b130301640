package app.base.fragment;

import java.util.ArrayList;

/**
 * Holds the fragment lifecycle listeners registered with BaseApplication.
 */
public class FragmentLifeCyclePublisher {
    public ArrayList<FragmentLifeCycleListener> listeners = new ArrayList<>();
}
