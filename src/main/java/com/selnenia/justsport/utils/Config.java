/*
 * Shared constants: four side indices from 0 to 3, the preferences file name that DBHelper uses,
 * and a mutable debug flag.
 */
package com.selnenia.justsport.utils;

public class Config {

    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    public static final String PREFS_NAME = "JUST_SPORT";

    public static boolean isDebug = true;

}
