/*
 * Sets up push notifications through one lazily created shared manager. On first use it reads the
 * retry count and retry delay from string resources. From the launcher activity it can fetch zones
 * and starts registration through delayed RegisterRetryTask runs that share retryCount. For any
 * activity it turns an intent's notification extras into a Data object, relaunches or reports it
 * as clicked, and passes the intent to pushReceiver. The public fields config, context and
 * pushReceiver are read without null checks on those paths, so callers set them first. Each
 * lifecycle hook here is empty.
 */
package app.push.notify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;

import app.base.BaseActivity2;
import app.base.lifecycle.PushLifecycleListener;
import app.push.notify.exception.PushException;
import app.push.storage.PushStorage;

import com.selnenia.core.common_resources.BaseApplication;
import com.selnenia.justsport.core.push.DefaultPushNotificationReceiver;
import com.lib.apps2you.push_notification.PushControllerFcm;
import com.lib.apps2you.push_notification.api.APICalls;
import com.lib.apps2you.push_notification.api.PushProxy;
import com.lib.apps2you.push_notification.api.listener.CheckVersionListener;
import com.lib.apps2you.push_notification.api.listener.ResponseListener;
import com.lib.selnenia.push_notification.response.Data;

import org.json.JSONException;
import org.json.JSONObject;

public class PushManager implements PushLifecycleListener {

    /**
     * Created by the first getInstance call. Every class that calls getInstance works with this
     * same object.
     */
    public static PushManager instance;
    public PushCallbacks callbacks;
    public Context context;
    public PushConfig config;
    /**
     * Number of RegisterRetryTask runs that got past the limit check. Once it reaches
     * registrationTrials, further runs return at once.
     */
    public int retryCount = 0;

    /**
     * These defaults apply until getInstance parses the resource strings. Because the fields are
     * static, every instance shares them.
     */
    public static int registrationTrials = 5;
    public static int trialIntervalMs = 1000;
    public boolean handled;
    public CheckVersionListener versionCheckListener;
    public String languageId;
    public int counter;
    public DefaultPushNotificationReceiver pushReceiver;
    public String appId;

    public PushManager() {

    }

    /**
     * On the first call it creates the instance and parses both retry settings. For example, a
     * resource value of "3" sets registrationTrials to 3, while "abc" throws
     * NumberFormatException, which is caught and restores 5.
     */
    public static PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();

            String number_of_registration_trial = BaseApplication.getInstance().getString(ResourceIds.number_of_registration_trial);

            try {

                // A failed parse of a non-numeric or empty string lands in the catch block and
                // keeps the default.
                registrationTrials = Integer.parseInt(number_of_registration_trial);

            } catch (Exception ex) {
                registrationTrials = 5;
            }

            String trial_interval_in_milliseconds = BaseApplication.getInstance().getString(ResourceIds.trial_interval_in_milliseconds);

            try {

                trialIntervalMs = Integer.parseInt(trial_interval_in_milliseconds);

            } catch (Exception ex) {
                trialIntervalMs = 1000;
            }

        }

        return instance;
    }


    @Override
    public void onAppCreate(BaseApplication application) {

    }

    @Override
    public void onAppTerminate(BaseApplication application) {

    }

    @Override
    public void onActivityStart(BaseActivity2 activity) {

    }

    @Override
    public void onActivityCreated(BaseActivity2 activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityPostCreate(BaseActivity2 activity, Bundle savedInstanceState, PersistableBundle persistentState) {


    }

    @Override
    public void onActivityResult(BaseActivity2 activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onPermissionsResult(BaseActivity2 activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onActivityStop(BaseActivity2 activity) {

    }

    @Override
    public void onActivityDestroy(BaseActivity2 activity) {

    }

    public String getFcmToken() throws PushException {
        return PushStorage.getFcmToken(BaseApplication.getInstance());
    }

    public String getSubscriberId() throws PushException {
        return PushStorage.getRegistration(BaseApplication.getInstance()).getRegistrationGuid();
    }

    /**
     * Creates an empty anonymous PushCallbacks on first use. The same object is then returned
     * until the callbacks field is replaced.
     */
    public PushCallbacks getCallbacks() {

        if (callbacks == null) {
            callbacks = new PushCallbacks() {

            };
        }

        return callbacks;
    }

    /**
     * Returns the same object as getCallbacks.
     */
    public PushCallbacks getApiCallListener() {
        return getCallbacks();
    }

    /**
     * Returns false when no config has been set, rather than failing.
     */
    public boolean isFormUrlEnabled() {
        return this.config != null && this.config.enableFormURL();
    }

    /**
     * Called on launch. In the launcher activity it may start a zone fetch and schedules the first
     * registration attempt after trialIntervalMs. The intent is checked for notification data
     * whatever the activity.
     */
    public void handleLaunchActivity(BaseActivity2 activity, Bundle savedInstanceState, Intent intent, String appId) {

        // The raw argument is stored before any defaulting. This field can stay null or blank
        // while the retry task receives "1".
        this.appId = appId;

        if (activity != null && activity.isLauncherActivity()) {

            if (config.enableZone()) {
                try {
                    // ZoneResponseListener stores the result. If reading storage throws
                    // PushException, only the zone fetch is skipped, and registration is still
                    // scheduled below.
                    APICalls.getZones(context, PushStorage.getFcmToken(), PushStorage.getApplicationId(context), new ZoneResponseListener(this));
                } catch (PushException e) {
                    e.printStackTrace();
                }
            }

            // A null or blank id becomes "1". For example, "  " trims to "", which matches. Only
            // the local parameter changes.
            if (appId == null || appId.trim().equalsIgnoreCase("")) {
                appId = "1";
            }

            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new RegisterRetryTask(this, activity, appId), trialIntervalMs);
        }
        handleNotificationIntent(activity, intent);
    }


    /**
     * Builds Data from the first matching shape, checked in this order: a serialized Data under
     * "RECEIVED_NOTIFICATION", a JSON "notification" extra with a title and body, or a bare
     * "DataPayload" extra. If none matches, data stays null and nothing further happens.
     */
    public final void handleNotificationIntent(BaseActivity2 activity, Intent intent) {

        Data data = null;
        if (intent != null && intent.hasExtra("RECEIVED_NOTIFICATION")) {
            data = ((Data) intent.getSerializableExtra("RECEIVED_NOTIFICATION"));

        } else if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("notification")) {

            data = new Data();
            String shortMessage = "";
            String longMessage = "";
            try {
                // The title is parsed first. If the JSON is invalid or the title key is missing,
                // the JSONException skips the body too, and both messages stay "".
                shortMessage = (String) new JSONObject(intent.getExtras().getString("notification")).get("title");
                longMessage = (String) new JSONObject(intent.getExtras().getString("notification")).get("body");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Title and body, with no picture.
            com.lib.selnenia.push_notification.response.Notification notification = new com.lib.selnenia.push_notification.response.Notification(shortMessage, longMessage, "");
            // An absent extra gives false.
            Boolean isCloseOnClick = intent.getBooleanExtra("isCloseOnClick", false);
            String pushID = intent.getExtras().getString("PushID");
            // Concatenating with "" means both the string "1" and the integer 1 count as
            // broadcast. A missing extra becomes "null" and gives 0.
            Integer isBroadCast = (intent.getExtras().get("IsBroadcast") + "").equalsIgnoreCase("1") ? 1 : 0;
            String dataPayLoad = intent.getStringExtra("DataPayload");
            data.setNotification(notification);
            data.setCloseOnClick(isCloseOnClick);
            data.setDataPayload(dataPayLoad);
            data.setPushID(pushID);
            data.setIsBroadcast(isBroadCast);

        } else if (intent != null && intent.getExtras() != null && intent.getExtras().getSerializable("DataPayload") != null) {
            data = new Data();
            String dataPayLoad = (String) intent.getExtras().getSerializable("DataPayload");
            String pushID = (String) intent.getExtras().getSerializable("PushID");
            // As above, anything but "1", whether string or number, counts as 0.
            Integer isBroadCast = (intent.getExtras().get("IsBroadcast") + "").equalsIgnoreCase("1") ? 1 : 0;
            data.setDataPayload(dataPayLoad);
            data.setPushID(pushID);
            data.setIsBroadcast(isBroadCast);
        }

        if (data != null) {
            // If the launcher is not set to handle pushes itself, the push handler's intent for
            // this data is started and the current activity finished. Otherwise the click is
            // reported to the backend.
            if (activity != null && activity.isLauncherActivity() && !config.enablePushHandlingOnLaunchActivity()) {

                // Creates the shared handler if none exists yet, so createIntent has an instance
                // to run on.
                if (PushControllerFcm.PushMessageHandler.instance == null) {
                    PushControllerFcm.PushMessageHandler.instance = new PushControllerFcm.PushMessageHandler();
                }
                Intent relaunchIntent = PushControllerFcm.PushMessageHandler.instance.createIntent(data);
                BaseActivity2.getCurrentActivity().startActivity(relaunchIntent);
                BaseActivity2.getCurrentActivity().finish();
            } else {

                // getInstance() always returns an instance, so in effect this checks only
                // config.enableOnClick().
                if (getInstance() == null || (getInstance().config.enableOnClick())) {
                    PushProxy.addStatusClickedPushNotification(BaseApplication.getInstance(), data.getPushID(), data.getIsBroadcast(),data.getRefId(),data.getPushVersion());
                }

            }

            // The receiver gets the raw intent on both branches, after the relaunch or the click
            // report.
            pushReceiver.onPushNotificationReceived(intent);
        }


    }

    /**
     * Requests registration settings using the stored registration GUID and application id. A
     * PushException from storage reaches the caller, and responseListener receives the API result.
     */
    public void fetchRegistrationSettings(Context context, ResponseListener responseListener) throws PushException {
        String appGuid = PushStorage.getApplicationId(context);
        APICalls.getRegistrationSettings(context, PushStorage.getRegistration(context).getRegistrationGuid(), appGuid, responseListener);
    }

    /**
     * Queues another attempt on the calling thread's Looper. With 5 trials and 1000 ms, that gives
     * at most five attempts, about a second apart.
     */
    public final void scheduleRegistrationRetry(Context context, String appId) throws PushException {
        new Handler().postDelayed(new RegisterRetryTask(this, context, appId), trialIntervalMs);
    }

    /**
     * Prints to stdout. A PushException from any of the three lookups stops the remaining lines
     * and prints its message instead.
     */
    public void printPushInfo() {
        try {
            System.out.println("PUSH_NOTIFICATION >>>>>>>>>>App Guid >>>" + PushStorage.getApplicationId(context));
            System.out.println("PUSH_NOTIFICATION >>>>>>>>>>Subscriber ID >>>" + PushManager.getInstance().getSubscriberId());
            System.out.println("PUSH_NOTIFICATION >>>>>>>>>>App Guid >>>FCMToken ID >>>" + PushManager.getInstance().getFcmToken());

        } catch (PushException e) {
            System.out.println("PUSH_NOTIFICATION >>>>>>>>>>" + "Failed to retrieve Push Info " + "\n" + e.getMessage());
        }
    }


}
