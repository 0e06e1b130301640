/*
 * Tests where SplashActivity routes at start-up, depending on the session stored by an earlier
 * step of the same test. The asserts read the call log of the BackendServer held by the AppHost
 * rule. launch returns the screen that Splash starts. homeAsGuest adds the guest sign-in step and
 * is reused by other test classes to reach MainActivity. Tests age the stored tokens with
 * saveExpiryDatesToPreferences to steer the routing, and the last test switches language in
 * settings and checks that the choice survives a new launch.
 */
package com.selnenia.justsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.selnenia.justsport.core.session.SessionManagement;
import com.selnenia.justsport.ui.account.LoginActivity;
import com.selnenia.justsport.ui.home.MainActivity;
import com.selnenia.justsport.ui.home.SplashActivity;

import com.akexorcist.localizationactivity.ui.BlankDummyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.push.notify.PushManager;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final AppHost host = new AppHost();

    /**
     * Starts SplashActivity and returns whichever screen it starts next, waiting up to
     * AppHost.waitFor's limit.
     */
    public static Activity launch() {
        return AppHost.next(AppHost.start(SplashActivity.class, new Intent()));
    }

    /** The first start: guest sign-in, then home. */
    public static Activity homeAsGuest() {
        // This is only right for a first start, where launch yields the skipping LoginActivity and
        // that screen's own next screen is home.
        return AppHost.next(launch());
    }

    @Test
    public void firstStartSignsInAsGuestAndOpensHome() {
        Activity login = launch();
        assertEquals(LoginActivity.class, login.getClass());
        // ARG_SKIP marks the guest path, on which login moves on to home with no input.
        assertTrue(login.getIntent().getBooleanExtra("ARG_SKIP", false));
        assertEquals(MainActivity.class, AppHost.next(login).getClass());
        assertTrue(SessionManagement.getIsLoggedIn());
        // subList(0, 1).toString() renders the first backend call as a one-element list, so that
        // call must be the anonymous sign-in.
        assertEquals("[Member/Anonymous]", host.backend.calls.subList(0, 1).toString());
    }

    @Test
    public void aValidSessionOpensHomeWithoutSigningIn() {
        homeAsGuest();
        // The log is cleared so the asserts see only the second launch's calls.
        host.backend.calls.clear();
        assertEquals(MainActivity.class, launch().getClass());
        assertFalse(host.backend.calls.contains("Member/Anonymous"));
        assertFalse(host.backend.calls.contains("Member/RefreshToken"));
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedBeforeHome() {
        homeAsGuest();
        // Expiry dates are in epoch seconds. Access expired a minute ago while refresh stays good
        // for an hour, so only the access token needs refreshing.
        long now = System.currentTimeMillis() / 1000;
        SessionManagement.saveExpiryDatesToPreferences(now - 60, now + 3600);
        assertEquals(MainActivity.class, launch().getClass());
        assertTrue(host.backend.calls.contains("Member/RefreshToken"));
        assertFalse(SessionManagement.isAccessTokenExpired());
    }

    @Test
    public void aRefreshTheServerRefusesLeadsToLogin() {
        // Set before the guest signs in, so it applies to that session's refresh.
        host.backend.refreshTokenTtl = 0;
        homeAsGuest();
        long now = System.currentTimeMillis() / 1000;
        SessionManagement.saveExpiryDatesToPreferences(now - 60, now + 3600);
        // A notification's tap opens home itself, which refreshes the token.
        Activity main = AppHost.start(MainActivity.class, new Intent());
        assertEquals(LoginActivity.class, AppHost.next(main).getClass());
        // Home finishes as it hands over to login.
        assertTrue(main.isFinishing());
    }

    @Test
    public void bothTokensExpiredLeadToLogin() {
        homeAsGuest();
        long now = System.currentTimeMillis() / 1000;
        // With the refresh token also past, Splash sends the user to login without the skip flag,
        // so no guest sign-in follows.
        SessionManagement.saveExpiryDatesToPreferences(now - 60, now - 60);
        Activity login = launch();
        assertEquals(LoginActivity.class, login.getClass());
        assertFalse(login.getIntent().getBooleanExtra("ARG_SKIP", false));
    }

    @Test
    public void settingsSwitchTheLanguageOfScreensApiAndPushAndKeepIt() {
        MainActivity main = (MainActivity) homeAsGuest();
        // Opens settings, where checking a radio button applies the language at once.
        AppHost.click(main, R.id.mainSettings);
        ((RadioButton) main.findViewById(R.id.english)).setChecked(true);
        AppHost.idle();
        assertEquals("en", SessionManagement.getLanguage());
        assertEquals("en", main.getCurrentLanguage().getLanguage());
        assertEquals("1", PushManager.getInstance().languageId);
        // The screen is recreated behind the blank screen the switch shows.
        assertEquals(BlankDummyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A fresh launch must pick up the stored language, both for the screen's locale and for
        // the backend's last request.
        Activity again = launch();
        assertEquals("en", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("en", host.backend.lastLanguage);
        // Skipping login again must not reset the chosen language.
        Activity login = AppHost.start(LoginActivity.class, new Intent());
        AppHost.click(login, R.id.skip);
        AppHost.next(login);
        assertEquals("en", SessionManagement.getLanguage());

        // Switching back is done on the screen from the later launch.
        AppHost.click(again, R.id.mainSettings);
        ((RadioButton) again.findViewById(R.id.arabic)).setChecked(true);
        AppHost.idle();
        assertEquals("ar", SessionManagement.getLanguage());
        assertEquals("ar", ((MainActivity) again).getCurrentLanguage().getLanguage());
        assertEquals("2", PushManager.getInstance().languageId);
    }
}
