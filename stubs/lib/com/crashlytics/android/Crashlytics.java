package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics kit, which no registry serves: the app hands it to Fabric and it
 * reports nothing.
 */
public class Crashlytics {
}
