/*
 * Keeps the older class name usable and adds nothing to LocalizationActivityDelegate.
 */
package com.selnenia.justsport.core;

import android.app.Activity;

@Deprecated
public class LocalizationDelegate extends LocalizationActivityDelegate {
    public LocalizationDelegate(Activity activityBase) {
        super(activityBase);
    }
}
