/*
 * Wraps a PreferenceStore opened under Config.PREFS_NAME; getInstance builds a new helper on every
 * call rather than reusing one.
 */
package com.selnenia.justsport.utils;

import android.content.Context;

import app.prefs.PreferenceStore;

public class DBHelper {

    public PreferenceStore happyDB;

    public DBHelper(Context context) {
        this.happyDB = new PreferenceStore(Config.PREFS_NAME,context);
    }

    public static DBHelper getInstance(Context context) {
        return new DBHelper(context);
    }
}
