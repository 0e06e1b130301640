package app.prefs;

import android.content.Context;

public class PreferenceStore {
    public String prefsName;

    public PreferenceStore(String prefsName, Context context) {
        this.prefsName = prefsName;
        // Opens the named preferences in private mode (0), but keeps no reference to them.
        context.getSharedPreferences(prefsName, 0);
    }
}
