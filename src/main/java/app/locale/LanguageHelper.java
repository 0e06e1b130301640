/*
 * Reads the saved language choice from the private "pref_language" preferences and turns it into a
 * Locale, falling back to the mutable static defaultLocale.
 */
package app.locale;

import android.content.Context;

import java.util.Locale;

public class LanguageHelper {
    public static Locale defaultLocale = Locale.ENGLISH;

    // The stored value has the form "language" or "language_COUNTRY".
    public static Locale getSavedLocale(Context context) {
        // With nothing saved, the default's text is split instead: ENGLISH gives "en", one part,
        // so new Locale("en").
        String[] split = context.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("key_language", defaultLocale.toString()).split("_");
        if (split.length == 1) {
            return new Locale(split[0]);
        } else if (split.length == 2) {
            // For example, "pt_br" becomes Locale("pt", "BR").
            return new Locale(split[0], split[1].toUpperCase());
        } else {
            // Three or more parts fall back to the default.
            return defaultLocale;
        }
    }
}
