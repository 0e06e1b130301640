package app.prefs;

import android.content.Context;

public class PreferenceStore {
    public String prefsName;

    public PreferenceStore(String prefsName, Context context) {
        this.prefsName = prefsName;
        // Opens the named preferences in private mode, but keeps no reference to them.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
}
