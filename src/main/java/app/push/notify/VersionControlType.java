/*
 * Version-check modes. With SPLASH_ONLY, a failed check still lets the app continue.
 */
package app.push.notify;

public enum VersionControlType {

    SPLASH_ONLY,
    ALL_ACTIVITIES

}
