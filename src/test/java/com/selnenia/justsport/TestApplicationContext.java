package com.selnenia.justsport;

import com.facebook.soloader.SoLoader;

/**
 * The host's part of starting the app: Robolectric creates this in place of ApplicationContext
 * (its "Test" prefix rule). The JVM has no native image libraries, so Fresco's loader is put in
 * its test mode before the app runs.
 */
public class TestApplicationContext extends ApplicationContext {
    static {
        SoLoader.setInTestMode();
    }
}
