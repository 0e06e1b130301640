/*
 * Callback pair notified before and after a locale change.
 */
package com.selnenia.justsport.core;

public interface OnLocaleChangedListener {
    void onBeforeLocaleChanged();

    void onAfterLocaleChanged();
}
