/*
 * A footer row with no bound content; onDataReady ignores the item it is given.
 */
package com.selnenia.justsport.ui.news.viewholder;

import android.view.View;

public class FooterVeiwHolder extends MainVH {
    public FooterVeiwHolder(View view) {
        super(view);
    }

    @Override
    public void onDataReady(Object data) {

    }
}
