package com.selnenia.justsport.utils;

public class GlobalMethods {

    /**
     * Pixels for a length in dp on this screen.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Constants.dp());
    }
}
