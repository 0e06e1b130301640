/*
 * Contract for a source of CardView items indexed by position, with a base elevation and a count.
 */
package com.selnenia.justsport.utils;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 6;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();

}
