/*
 * Returns a context whose configuration uses the LanguageSetting locale, reading the current
 * locale through the API that matches the device level.
 */
package com.selnenia.justsport.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class LocalizationUtility {
	@SuppressLint("NewApi")
	public static Context applyLocalizationContext(Context context) {
		Locale baseLocale = LocalizationUtility.getLocaleFromConfiguration(context.getResources().getConfiguration());
		Locale toSetLocale = LanguageSetting.getLanguage(context);
		Context localizedContext = context;
		// Locales are compared by their string form ignoring case, so en_US and en_us count as
		// equal and the original context is returned unchanged.
		if (!baseLocale.toString().equalsIgnoreCase(toSetLocale.toString())) {
			// getResources on this wrapper already applies the target locale, so the configuration
			// read below starts from it.
			localizedContext = new LocalizationContext(context);
			Configuration configuration = localizedContext.getResources().getConfiguration();

			int sdkInt = Build.VERSION.SDK_INT;

			configuration.setLocale(toSetLocale);
			if (sdkInt >= Build.VERSION_CODES.N) { // setLocales(LocaleList) is added in API 24, split to it
				LocaleList localeList = new LocaleList(toSetLocale);
				// This also changes the process-wide default LocaleList, not just this context.
				LocaleList.setDefault(localeList);
				configuration.setLocales(localeList);
				localizedContext = localizedContext.createConfigurationContext(configuration);
			} else {
				localizedContext = localizedContext.createConfigurationContext(configuration);
			}
		}
		return localizedContext;
	}

	@SuppressWarnings("deprecation")
	public static Locale getLocaleFromConfiguration(Configuration configuration) {
		Locale systemLocale = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// Only the first, highest-priority locale of the list is used.
			systemLocale = configuration.getLocales().get(0);
		} else {
			systemLocale = configuration.locale;
		}
		return systemLocale;
	}
}
