/*
 * Reads system display metrics. The dp variants divide pixels by density and truncate, e.g. 1080
 * px at density 2.75 gives 392 dp.
 */
package com.selnenia.justsport.utils;

import android.content.res.Resources;

public class Constants {

    public static float dp() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
    public static int getScreenWidthPixels() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidthDp() {
        return (int) (getScreenWidthPixels() / dp());
    }

    public static int getScreenHeightPixels() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeightDp() {
        return (int) (getScreenHeightPixels() / dp());
    }
}
