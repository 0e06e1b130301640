package com.selnenia.justsport;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.facebook.soloader.SoLoader;

import org.robolectric.Robolectric;

/**
 * The host's part of starting the app: Robolectric creates this in place of ApplicationContext
 * (its "Test" prefix rule). The JVM has no native image libraries, so Fresco's loader is put in
 * its test mode; and the content providers the manifest declares are created before the
 * application's onCreate, as Android does.
 */
public class TestApplicationContext extends ApplicationContext {
    static {
        SoLoader.setInTestMode();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate() {
        try {
            for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
