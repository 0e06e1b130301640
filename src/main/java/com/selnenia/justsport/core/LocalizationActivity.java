/*
 * Binds each screen to one LocalizationActivityDelegate: the base context is swapped for a
 * localized one before the screen is created, creation and resume are passed to the delegate, and
 * the language methods route through it.
 */
package com.selnenia.justsport.core;

import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

import app.base.BaseActivity2;

/**
 * A screen shown in the app's own language; setLanguage saves a new one and recreates the screen.
 */
public abstract class LocalizationActivity extends BaseActivity2 implements OnLocaleChangedListener {

    /**
     * Field initializers run in the constructor, so the delegate exists before attachBaseContext
     * calls it.
     */
    private final LocalizationActivityDelegate localizationDelegate = new LocalizationActivityDelegate(this);

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(localizationDelegate.attachBaseContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The delegate reads the saved language before BaseActivity2.onCreate forwards anything to
        // BaseApplication.
        localizationDelegate.addOnLocaleChangedListener(this);
        localizationDelegate.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        localizationDelegate.onResume(this);
    }

    public final void setLanguage(String language) {
        localizationDelegate.setLanguage(this, language);
    }

    public final void setLanguage(Locale locale) {
        localizationDelegate.setLanguage(this, locale);
    }

    public final Locale getCurrentLanguage() {
        return localizationDelegate.getLanguage(this);
    }

    /**
     * Empty hooks, called by the delegate around a language switch, for subclasses to override.
     */
    @Override
    public void onBeforeLocaleChanged() {
    }

    @Override
    public void onAfterLocaleChanged() {
    }
}
