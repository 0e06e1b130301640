/*
 * Contract for reporting a fragment's title when it is created and signalling its destruction.
 */
package com.selnenia.justsport.ui.home.interfaces;

public interface FragmentToolbarListener {

    void onFragmentCreated(String title);

    void onFragmentDestroyed();
}
