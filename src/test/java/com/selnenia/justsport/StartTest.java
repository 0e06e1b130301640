package com.selnenia.justsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.selnenia.justsport.core.session.SessionManagement;
import com.selnenia.justsport.ui.account.LoginActivity;
import com.selnenia.justsport.ui.home.MainActivity;
import com.selnenia.justsport.ui.home.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void firstStartSignsInAsGuestAndOpensHome() {
        Activity splash = AppHost.start(SplashActivity.class, new Intent());
        Activity login = AppHost.next(splash);
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(login.getIntent().getBooleanExtra("ARG_SKIP", false));
        Activity main = AppHost.next(login);
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(SessionManagement.getIsLoggedIn());
        assertTrue(host.backend.calls.contains("Member/Anonymous"));
    }
}
