/*
 * Opens an encrypted preference store that is bound to the application context under the fixed
 * store name justsport_pref.
 */
package com.selnenia.justsport.core.data.db;

import com.selnenia.justsport.ApplicationContext;

public class PreferenceManager extends SecurePreferences {
    public PreferenceManager() throws SecurePreferencesException {
        super(ApplicationContext.getContext(), "justsport_pref", "YOUR_PREFERENCES_PASSWORD", ENCRYPT_KEYS);
    }
}
