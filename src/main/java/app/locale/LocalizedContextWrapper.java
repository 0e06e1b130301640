/*
 * Wraps a context so that each getResources call builds new Resources from the wrapped context's
 * assets and display metrics, with the locale from LanguageHelper.getSavedLocale.
 */
package app.locale;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class LocalizedContextWrapper extends ContextWrapper {
    public LocalizedContextWrapper(Context context) {
        super(context);
    }

    @Override 
    public Resources getResources() {
        Configuration configuration = super.getResources().getConfiguration();
        // This Configuration is the wrapped resources' own object, changed in place before it is
        // passed on.
        configuration.locale = LanguageHelper.getSavedLocale(this);
        DisplayMetrics displayMetrics = super.getResources().getDisplayMetrics();
        return new Resources(getAssets(), displayMetrics, configuration);
    }
}
