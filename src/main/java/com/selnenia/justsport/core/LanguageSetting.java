package com.selnenia.justsport.core;

import android.content.Context;

import java.util.Locale;

import app.locale.LanguageHelper;

/**
 * The app's UI language, kept in the preferences file "pref_language" under "key_language" as
 * "ll" or "ll_CC". Until one is chosen it is Arabic, the language SessionManagement defaults to.
 */
public class LanguageSetting {

    static {
        LanguageHelper.defaultLocale = new Locale("ar");
    }

    public static Locale getLanguage(Context context) {
        return LanguageHelper.getSavedLocale(context);
    }

    public static void setLanguage(Context context, Locale locale) {
        Locale.setDefault(locale);
        context.getSharedPreferences("pref_language", Context.MODE_PRIVATE).edit()
                .putString("key_language", locale.toString()).apply();
    }
}
