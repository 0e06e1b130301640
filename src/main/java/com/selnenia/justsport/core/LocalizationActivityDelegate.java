/*
 * onCreate records the saved language and consumes the recreate flag from the intent; onResume
 * later compares that language with the saved one and either restarts the screen or, after a
 * restart, tells listeners it finished. notifyLanguageChanged is the one restart path: it calls
 * onBeforeLocaleChanged, flags the intent and recreates.
 */
package com.selnenia.justsport.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.akexorcist.localizationactivity.ui.BlankDummyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Does the language work of a LocalizationActivity: saves a new language and recreates the screen
 * in it, and recreates a screen that comes back after the language was changed elsewhere.
 */
public class LocalizationActivityDelegate {
    private static final String KEY_ACTIVITY_LOCALE_CHANGED = "activity_locale_changed";

    private final Activity activity;
    private final List<OnLocaleChangedListener> localeChangedListeners = new ArrayList<>();
    /**
     * The language seen at onCreate; onResume compares it with the saved one.
     */
    private Locale currentLanguage;
    private boolean isLocalizationChanged = false;

    public LocalizationActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    public void addOnLocaleChangedListener(OnLocaleChangedListener onLocaleChangedListener) {
        localeChangedListeners.add(onLocaleChangedListener);
    }

    public void onCreate(Bundle savedInstanceState) {
        currentLanguage = LanguageSetting.getLanguage(activity);
        Intent intent = activity.getIntent();
        if (intent != null && intent.getBooleanExtra(KEY_ACTIVITY_LOCALE_CHANGED, false)) {
            isLocalizationChanged = true;
            // Removed once read, so a later recreate for any other reason does not report a
            // language change again.
            intent.removeExtra(KEY_ACTIVITY_LOCALE_CHANGED);
        }
    }

    public void onResume(Context context) {
        // Posted to the current thread's looper, so the check runs after onResume has returned.
        new Handler().post(() -> {
            if (!currentLanguage.equals(LanguageSetting.getLanguage(context))) {
                // The saved language changed after onCreate, for example from another screen, so
                // this one restarts.
                notifyLanguageChanged();
            } else if (isLocalizationChanged) {
                // Cleared first so the after-hook fires once per restart.
                isLocalizationChanged = false;
                for (OnLocaleChangedListener listener : localeChangedListeners) {
                    listener.onAfterLocaleChanged();
                }
            }
        });
    }

    public Context attachBaseContext(Context context) {
        return LocalizationUtility.applyLocalizationContext(context);
    }

    public void setLanguage(Context context, String language) {
        // The string is used as a language code only: "en" gives Locale en, and no country is
        // split out of it.
        setLanguage(context, new Locale(language));
    }

    public void setLanguage(Context context, Locale locale) {
        // Choosing the saved language again does nothing, so there is no restart.
        if (!locale.equals(LanguageSetting.getLanguage(context))) {
            LanguageSetting.setLanguage(activity, locale);
            notifyLanguageChanged();
        }
    }

    public Locale getLanguage(Context context) {
        return LanguageSetting.getLanguage(context);
    }

    private void notifyLanguageChanged() {
        for (OnLocaleChangedListener listener : localeChangedListeners) {
            listener.onBeforeLocaleChanged();
        }
        // recreate keeps this intent, so the new instance's onCreate finds the flag.
        activity.getIntent().putExtra(KEY_ACTIVITY_LOCALE_CHANGED, true);
        // A blank screen covers the switch while this one is recreated.
        activity.startActivity(new Intent(activity, BlankDummyActivity.class));
        activity.recreate();
    }
}
