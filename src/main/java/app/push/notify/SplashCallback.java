/*
 * Lets VersionCheckHandler tell the app to continue past the version check.
 */
package app.push.notify;

public interface SplashCallback {
    void proceedToApp();
}
