/*
 * Wraps a context so that each getResources call builds a fresh Resources object whose locale
 * comes from LanguageSetting, while the base assets and display metrics are kept.
 */
package com.selnenia.justsport.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class LocalizationContext extends ContextWrapper {

    public LocalizationContext(Context base) {
        super(base);
    }

    @SuppressLint("NewApi")
    @Override
    public Resources getResources() {
        // The locale field is set on the configuration returned by the base resources, which is
        // then passed to the new Resources object.
        Configuration configuration = super.getResources().getConfiguration();
        configuration.locale = LanguageSetting.getLanguage(this);
        DisplayMetrics dm = super.getResources().getDisplayMetrics();
        return new Resources(getAssets(), dm, configuration);
    }
}
