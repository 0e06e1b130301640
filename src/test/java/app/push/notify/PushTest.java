/*
 * Exercises the push library as the app drives it, against the PushServer that the AppHost rule
 * starts for each test. Most tests launch SplashActivity, which sets off registration and the
 * version check. They then poll with AppHost.waitFor while the main looper runs, until stored
 * state or the server's records show the outcome. launchRegistered is the shared start for tests
 * that need a registered device. versionChecks and dialogMessage read the server's call log and
 * the latest dialog.
 */
package app.push.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.lib.apps2you.push_notification.api.APICalls;
import com.lib.apps2you.push_notification.api.PushProxy;
import com.lib.apps2you.push_notification.api.listener.ResponseListener;
import com.lib.selnenia.push_notification.api.model.KeyValuePair;
import com.lib.selnenia.push_notification.api.model.PushMessage;
import com.selnenia.justsport.AppHost;
import com.selnenia.justsport.ui.home.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.push.storage.PushStorage;
import stubs.push.PushServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Rule
    public final AppHost host = new AppHost();
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Waits until both a token and a readable stored registration exist, then returns the first
     * registration the server recorded.
     */
    private PushServer.Registration launchRegistered() throws Exception {
        AppHost.start(SplashActivity.class, new Intent());
        AppHost.waitFor("the registration", () -> PushStorage.getFcmToken() != null && hasRegistration());
        return host.push.registrations.values().iterator().next();
    }

    /**
     * getRegistration throws when nothing is stored, so any exception here is read as no
     * registration.
     */
    private boolean hasRegistration() {
        try {
            PushStorage.getRegistration(app);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void theLauncherRegistersTheStoredTokenAndKeepsTheAnswer() throws Exception {
        PushServer.Registration registration = launchRegistered();
        // The server received the stored FCM token, and the guid it answered is the one kept
        // locally.
        assertEquals(PushStorage.getFcmToken(), registration.deviceToken);
        assertEquals(registration.guid, PushStorage.getRegistration(app).getRegistrationGuid());
        assertEquals(4, PushStorage.getRegistration(app).getRegistrationSettingsList().size());
    }

    @Test
    public void withoutATokenRegistrationIsRetriedUpToTheTrials() {
        // With the token cleared before launch, registration cannot go ahead and the manager keeps
        // retrying.
        PushStorage.saveFcmToken(app, null);
        AppHost.start(SplashActivity.class, new Intent());
        AppHost.waitFor("the trials", () -> PushManager.getInstance().retryCount == PushManager.registrationTrials);
        // Thirty more seconds of main-looper time, idled in one-second steps, give any extra retry
        // its chance. The count must still read 5 afterwards, so registrationTrials must equal 5.
        for (int i = 0; i < 30; i++) {
            AppHost.idle();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        assertEquals(5, PushManager.getInstance().retryCount);
        // No registration ever reached the server.
        assertTrue(host.push.registrations.isEmpty());
    }

    /**
     * android.R.id.message is the TextView in which an AlertDialog shows its message.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private long versionChecks() {
        // Counts the CheckVersionControl requests in the server's call log.
        return host.push.calls.stream().filter("CheckVersionControl"::equals).count();
    }

    @Test
    public void aDeniedVersionShowsTheBlockingDialog() {
        // The server is told to deny 1.1.1, the version this test expects the app to report.
        host.push.deniedVersions.add("1.1.1");
        AppHost.start(SplashActivity.class, new Intent());
        AppHost.waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("This version is no longer supported", dialogMessage());
        // A non-cancelable dialog cannot be dismissed with the back key.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }

    @Test
    public void anOptionalUpdateCanBeDeclinedAndIsNotAskedAgain() {
        // A newer latest version on the server leads to the optional update dialog, which the
        // negative button declines.
        host.push.latestVersion = "1.1.10";
        AppHost.start(SplashActivity.class, new Intent());
        AppHost.waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        assertFalse(dialog.isShowing());
        // The count taken after declining must not grow on a second launch, so that launch asks
        // the server nothing.
        long checks = versionChecks();
        AppHost.start(SplashActivity.class, new Intent());
        assertEquals(checks, versionChecks());
    }

    @Test
    public void theOtherCallsReachTheServerAndAnswerTheirListeners() throws Exception {
        PushServer.Registration registration = launchRegistered();
        // A plain registered launch shows no version dialog that could get in the way of the calls
        // below.
        assertNull(ShadowDialog.getLatestDialog());
        String appGuid = PushStorage.getApplicationId(app);
        // Each answer is recorded in arrival order, and each failure as a "failed: " string, so
        // the list's size counts the calls that have finished.
        List<Object> answers = new ArrayList<>();
        ResponseListener<Object> listener = new ResponseListener<Object>() {
            @Override
            public void Success(Object response) {
                answers.add(response);
            }

            @Override
            public void failure(String message) {
                answers.add("failed: " + message);
            }
        };
        // A raw listener lets this one collector be passed to calls whose listeners expect
        // different response types.
        ResponseListener raw = listener;
        KeyValuePair favourite = new KeyValuePair();
        favourite.Key = "team";
        favourite.Value = "Blue";
        ArrayList<KeyValuePair> info = new ArrayList<>();
        info.add(favourite);
        PushProxy.setUserInfo(app, "member-7", info, raw);
        APICalls.setPushStatus(app, appGuid, new PushMessage("push-9", 4, 0, 1L, "", "1", registration.guid), raw);
        APICalls.setZone(app, "Beirut", registration.guid, PushStorage.getFcmToken(), appGuid, raw);
        // Waiting for the first three keeps the second batch at indexes 3 to 5. The casts below
        // also assume those three answer in the order they were sent.
        AppHost.waitFor("three answers", () -> answers.size() == 3);
        APICalls.getZones(app, PushStorage.getFcmToken(), appGuid, raw);
        PushProxy.getLanguages(app, raw);
        APICalls.getPlatforms(app, appGuid, raw);
        AppHost.waitFor("six answers", () -> answers.size() == 6);
        // The server keeps user info by member id, with each pair stored as a JSON object.
        assertEquals("Blue", host.push.userInfo.get("member-7").get(0).getAsJsonObject().get("Value").getAsString());
        assertEquals("push-9", host.push.statuses.get(0).get("PushID").getAsString());
        assertEquals("Beirut", ((com.lib.selnenia.push_notification.api.model.ApiResponse<ArrayList<com.lib.selnenia.push_notification.api.model.Zone>>) answers.get(3)).getData().get(0).getIdentity());
        assertEquals("Arabic", ((com.lib.selnenia.push_notification.api.model.ApiResponse<ArrayList<com.lib.selnenia.push_notification.api.model.Language>>) answers.get(4)).getData().get(1).Name);

        // Unregistering clears both the server's record and the locally stored registration.
        PushProxy.unRegister(app, raw);
        AppHost.waitFor("the unregistration", () -> answers.size() == 7);
        assertTrue(host.push.registrations.isEmpty());
        assertFalse(hasRegistration());
        // A second unregister, with nothing left registered, must answer through failure.
        PushProxy.unRegister(app, raw);
        AppHost.waitFor("the refusal", () -> answers.size() == 8);
        assertTrue(answers.get(7).toString().startsWith("failed: "));
    }
}
