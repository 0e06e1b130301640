/*
 * Callback for a drawer selection, receiving the clicked view and the item's index.
 */
package com.selnenia.justsport.interfaces;

import android.view.View;

public interface OndrawerInteraction {
    void onItemSelected(View view, int itemIndex);
}
