/*
 * Makes one delayed attempt to register the stored FCM token with the push backend for the given
 * app id. On a PushException it asks the manager to schedule another attempt, and the manager's
 * shared retryCount stops the chain once PushManager.registrationTrials is reached.
 */
package app.push.notify;

import android.content.Context;

import com.lib.apps2you.push_notification.api.PushProxy;

import app.push.notify.exception.PushException;
import app.push.storage.PushStorage;

public class RegisterRetryTask implements Runnable {

    public final Context context;
    public final String appId;
    public final PushManager manager;

    public RegisterRetryTask(PushManager manager, Context context, String appId){
        this.manager = manager;
        this.context = context;
        this.appId = appId;
    }

    public void run() {
        try {

            // This is checked before the increment. With registrationTrials at 5, runs one to five
            // go ahead, and the sixth returns without rescheduling.
            if (manager.retryCount >= PushManager.registrationTrials) {
                return;
            }

            manager.retryCount++;

            // A missing FCM registration is raised as a PushException so it takes the same retry
            // path as a storage failure.
            if (!PushStorage.isRegisteredWithFcm()){
                throw new PushException("error_not_registered_with_fcm");
            }

            String fcmToken = PushStorage.getFcmToken(manager.context);
            PushProxy.register(manager.context, fcmToken, PushStorage.getApplicationId(manager.context), appId);

        } catch (PushException e) {
            try {
                manager.scheduleRegistrationRetry(manager.context, appId);
            } catch (PushException e1) {
                e1.printStackTrace();
            }
        }
    }
}
