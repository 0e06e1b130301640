/*
 * Tests that a news push reaches NewsDetailsActivity by each route the app offers. The routes are
 * a data message handled by PushControllerFcm, a launch from the tray through SplashActivity, and
 * deep links into MainActivity. Each test begins from a guest already at home. All routes share
 * the NEWS payload. assertOpensTheNewsItem checks that MainActivity, started with the route's
 * intent, starts the details screen for guid-42.
 */
package com.selnenia.justsport.core.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.lib.apps2you.push_notification.PushControllerFcm;
import com.selnenia.justsport.AppHost;
import com.selnenia.justsport.StartTest;
import com.selnenia.justsport.ui.home.MainActivity;
import com.selnenia.justsport.ui.home.SplashActivity;
import com.selnenia.justsport.ui.news.NewsDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * This payload is carried by every route, and its Value is the guid the details screen must
     * receive.
     */
    private static final String NEWS = "{\"Type\":\"news\",\"Value\":\"guid-42\"}";
    @Rule
    public final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        // Signs in as a guest first, so every route finds a session.
        StartTest.homeAsGuest();
    }

    private static void assertOpensTheNewsItem(Activity main) {
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("guid-42", details.getStringExtra(NewsDetailsActivity.ARG_GUID));
    }

    @Test
    public void aMessagePostsANotificationThatOpensItsNewsItem() throws Exception {
        // Builds the message fields as FCM delivers them, with the notification's title and body
        // packed into a JSON string.
        Bundle message = new Bundle();
        message.putString("PushVersion", "1");
        message.putString("Notification", "{\"title\":\"Goal!\",\"body\":\"A late winner at home\"}");
        message.putString("DataPayload", NEWS);
        message.putString("PushID", "push-1");
        message.putString("IsBroadcast", "0");
        // The service handles the message directly, as if FCM had delivered it.
        Robolectric.setupService(PushControllerFcm.class).onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Goal!", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A late winner at home", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent exposes the intent inside the notification's PendingIntent, which is what
        // a tap would send.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        // Starting home with that intent plays the tap.
        assertOpensTheNewsItem(AppHost.start(MainActivity.class, tapped));
    }

    @Test
    public void aLaunchFromTheTrayReachesTheNewsItem() {
        // A tray launch brings the message data as extras of the launcher intent; here the
        // notification key is lowercase.
        Intent tray = new Intent()
                .putExtra("notification", "{\"title\":\"Goal!\",\"body\":\"A late winner at home\"}")
                .putExtra("DataPayload", NEWS)
                .putExtra("PushID", "push-2")
                .putExtra("IsBroadcast", "0");
        Activity splash = AppHost.start(SplashActivity.class, tray);
        // Splash must hand the title and body on to MainActivity as extras.
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Goal!", main.getStringExtra(JustSportsPushNotification.KEY_TITLE));
        assertEquals("A late winner at home", main.getStringExtra(JustSportsPushNotification.KEY_BODY));
        assertOpensTheNewsItem(AppHost.start(MainActivity.class, main));
        // The finished splash routes no further once its delay has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_TIME_OUT * 2));
        // Null means the splash's delayed routing started nothing once the splash had handed over.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A message without IsBroadcast, tapped in the tray, reaches its item too.
        Activity again = AppHost.start(SplashActivity.class, new Intent().putExtra("DataPayload", NEWS));
        assertOpensTheNewsItem(AppHost.start(MainActivity.class, shadowOf(again).getNextStartedActivity()));
    }

    @Test
    public void deepLinksOpenTheirNewsItem() {
        // With the custom scheme, the guid is the link's host part.
        assertOpensTheNewsItem(AppHost.start(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("justsport://guid-42"))));
        // An https link carries the guid as its NG query value.
        assertOpensTheNewsItem(AppHost.start(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://justsport.example/news?NG=guid-42"))));
        // A link with nothing after its marker opens the details with no id, as a bare
        // justsport:// does.
        Activity main = AppHost.start(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://justsport.example/news?NG=")));
        // The extra is an empty string rather than missing.
        assertEquals("", shadowOf(main).getNextStartedActivity().getStringExtra(NewsDetailsActivity.ARG_GUID));
    }
}
