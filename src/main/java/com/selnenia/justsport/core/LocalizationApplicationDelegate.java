/*
 * Lets an Application route its context hooks through LocalizationUtility, so the app context uses
 * the locale from LanguageSetting. onConfigurationChanged discards the returned context, so only
 * the side effects of that call remain.
 */
package com.selnenia.justsport.core;

import android.app.Application;
import android.content.Context;

public class LocalizationApplicationDelegate {
    public Application application;

    public LocalizationApplicationDelegate(Application application) {
        this.application = application;
    }

    public Context attachBaseContext(Context base) {
        return LocalizationUtility.applyLocalizationContext(base);
    }

    public Context getApplicationContext(Context baseContext) {
        return LocalizationUtility.applyLocalizationContext(baseContext);
    }

    public void onConfigurationChanged(Context base) {
        LocalizationUtility.applyLocalizationContext(base);
    }
}
