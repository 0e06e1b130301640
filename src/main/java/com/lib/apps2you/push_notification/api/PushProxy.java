/*
 * A static layer between the app and the push server: it registers and unregisters the device,
 * queries languages and version control, sends user info and settings, and reports message
 * statuses. Each call reads the application id, and where needed the registration guid, from
 * PushStorage and passes them to APICalls. Status reports are queued in PushStorage's pending list
 * and sent as a batch. The asynchronous path clears the list after a successful send. The
 * synchronous received path clears it before sending and puts the messages back if the send fails.
 * Most methods catch PushException and only print it, while the callback variants pass it on as a
 * failure.
 */
package com.lib.apps2you.push_notification.api;

import android.content.Context;
import android.util.Log;

import com.lib.apps2you.push_notification.api.listener.CheckVersionListener;
import com.lib.apps2you.push_notification.api.listener.ResponseListener;
import com.lib.selnenia.push_notification.api.model.ApiResponse;
import com.lib.selnenia.push_notification.api.model.KeyValuePair;
import com.lib.selnenia.push_notification.api.model.Language;
import com.lib.selnenia.push_notification.api.model.PushMessage;
import com.lib.selnenia.push_notification.api.model.Registration;

import app.push.storage.PushStorage;
import app.push.notify.ResourceIds;
import app.push.notify.core.task.ForceRefreshTokenTask;
import app.push.notify.exception.PushException;

import java.util.ArrayList;

public class PushProxy {

    /**
     * Log tag used for status logging.
     */
    public static final String PUSH_NOTIFICATION = "PUSH_NOTIFICATION";

    /**
     * Set to true only by the four-argument register and reset when its request reports either
     * success or failure. The other register methods leave it unchanged.
     */
    public static boolean isRegistrationInProgress;

    /**
     * Queues a status-4 message stamped with the current time and the registration guid, which is
     * empty when no registration is stored. It then sends the whole pending list if it is
     * non-empty.
     */
    public static void addStatusClickedPushNotification(Context context, String pushId, int isBroadcast, String refId, String pushVersion) {

        if (pushId != null)
            Log.d(PUSH_NOTIFICATION, "AddStatusClicked>>>" + pushId);

        String guid = "";
        try {
            guid = PushStorage.getRegistration(context).getRegistrationGuid();
        } catch (PushException e) {
            e.printStackTrace();
        }

        PushStorage.addPushMessage(context, new PushMessage(pushId, 4, isBroadcast, APICallsUtils.getCurrentTimeInMilliSecs(), refId, pushVersion, guid));
        checkSendPushStatusList(context);
    }

    /**
     * Synchronized on the class so that two calls of this method cannot both take the same pending
     * list before it is cleared.
     */
    public static synchronized void addStatusReceivedPushNotificationSync(Context context, String pushId, int isBroadcast, String refId, String pushVersion) {

        if (pushId != null)
            Log.d(PUSH_NOTIFICATION, "AddStatusViewed>>>" + pushId);

        String guid = "";
        try {
            guid = PushStorage.getRegistration(context).getRegistrationGuid();
        } catch (PushException e) {
            e.printStackTrace();
        }

        PushStorage.addPushMessage(context, new PushMessage(pushId, 3, isBroadcast, APICallsUtils.getCurrentTimeInMilliSecs(), refId, pushVersion, guid));

        // The list is read and cleared before sending, so every path that fails must add the
        // messages back. For example, three pending messages and a failed request leave three
        // messages queued again.
        ArrayList<PushMessage> pending = PushStorage.getPendingPushMessages(context);
        PushStorage.clearPendingPushMessages(context);

        // The message was just added, so this return is reached only if storage did not keep it.
        if (pending.size() == 0)
            return;

        try {
            APICalls.setPushStatusListSync(context, PushStorage.getApplicationId(context), pending, new ResponseListener<String>() {
                @Override
                public void Success(String response) {

                }

                @Override
                public void failure(String message) {

                    // put the unsent messages back into the pending list
                    for (PushMessage m : pending) {
                        PushStorage.addPushMessage(context, m);
                    }
                }
            });

        } catch (PushException e) {
            // Thrown by getApplicationId or by the request before it is sent. Nothing reached the
            // server, so the batch is queued again.
            e.printStackTrace();
            // Nothing was sent: the messages go back into the pending list.
            for (PushMessage m : pending) {
                PushStorage.addPushMessage(context, m);
            }
        }
    }

    /**
     * Sends without removing anything first. The stored list is cleared only by the success
     * callback in sendPushStatusList.
     */
    public static void checkSendPushStatusList(Context context) {
        ArrayList<PushMessage> pending = PushStorage.getPendingPushMessages(context);

        if (pending.size() != 0)
            sendPushStatusList(context, pending);
    }

    /**
     * If the application id cannot be read, the listener is never called.
     */
    public static void checkVersionControl(final Context context, String applicationVersion, String language, final CheckVersionListener versionCheckListener) {
        try {
            APICalls.checkVersionControl(context, PushStorage.getApplicationId(context), applicationVersion, language, versionCheckListener);
        } catch (PushException e) {
            e.printStackTrace();
        }
    }

    public static void getLanguages(Context context, ResponseListener<ApiResponse<ArrayList<Language>>> callback) {
        try {
            // On PushException the callback is never called.
            APICalls.getLanguages(context, PushStorage.getApplicationId(context), callback);
        } catch (PushException e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws when the device is not registered with FCM. If no registration can be read, it
     * registers with the stored FCM token and gives the caller no result.
     */
    public static void isRegistered(Context context, String memberId) throws PushException {

        if(!PushStorage.isRegisteredWithFcm())
            throw new PushException(context.getString(ResourceIds.error_not_registered_with_fcm));

        String applicationId = PushStorage.getApplicationId(context);

        try {
            PushStorage.getRegistration(context).getRegistrationGuid();
        } catch (PushException e) {
            register(context, PushStorage.getFcmToken(), applicationId, memberId);
            e.printStackTrace();
        }
    }

    /**
     * An existing registration is reported through callback.failure("Already Registered"), so a
     * failure here does not always mean an error. Only a new registration reaches Success.
     */
    public static void isRegistered(Context context, String memberId, ResponseListener<String> callback) throws PushException {

        if(!PushStorage.isRegisteredWithFcm())
            throw new PushException(context.getString(ResourceIds.error_not_registered_with_fcm));

        String applicationId = PushStorage.getApplicationId(context);

        try {
            PushStorage.getRegistration(context).getRegistrationGuid();
            if (callback != null)
                callback.failure("Already Registered");
        } catch (PushException e) {
            register(context, PushStorage.getFcmToken(), applicationId, memberId, callback);
            e.printStackTrace();
        }
    }

    /**
     * Registers only when the stored guid equals "". Unlike isRegistered, a PushException from
     * reading the registration reaches the caller.
     */
    public static void isRegisteredNew(Context context, String memberId) throws PushException {

        if(!PushStorage.isRegisteredWithFcm())
            throw new PushException(context.getString(ResourceIds.error_not_registered_with_fcm));

        String applicationId = PushStorage.getApplicationId(context);

        String registrationGuid = PushStorage.getRegistration(context).getRegistrationGuid();
        if(registrationGuid.equals("")){
            register(context, PushStorage.getFcmToken(), applicationId, memberId);
        }
    }

    /**
     * When the response's force-refresh flag is "1", compared without regard to case, a
     * ForceRefreshTokenTask is started with this listener and nothing is saved. Any other value
     * saves the returned registration.
     */
    public static void register(Context context, String fcmToken, String applicationId, String memberId) {
        isRegistrationInProgress = true;
        APICalls.registerPush(context, fcmToken, applicationId, new ResponseListener<ApiResponse<Registration>>() {
            @Override
            public void Success(ApiResponse<Registration> registrationApiResponse) {
                isRegistrationInProgress = false;
                if (context != null) {
                    try {
                        if("1".equalsIgnoreCase(registrationApiResponse.getData().isForceRefreshToken())){
                            new ForceRefreshTokenTask(this).execute();
                        }else{
                            PushStorage.saveRegistration(context, registrationApiResponse.getData());
                        }
                    } catch (PushException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void failure(String message) {
                isRegistrationInProgress = false;
            }
        });
    }

    /**
     * Always saves the returned registration, without the force-refresh check, and does not touch
     * isRegistrationInProgress. Success forwards the server message, and a save failure or request
     * failure reaches the callback.
     */
    public static void register(Context context, String fcmToken, String applicationId, String memberId, ResponseListener<String> callback) {

        APICalls.registerPush(context, fcmToken, applicationId, new ResponseListener<ApiResponse<Registration>>() {
            @Override
            public void Success(ApiResponse<Registration> registrationApiResponse) {
                if (context != null)
                    try {
                        PushStorage.saveRegistration(context, registrationApiResponse.getData());
                        if (callback != null) {
                            callback.Success(registrationApiResponse.getMessage());
                        }
                    } catch (PushException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.failure(e.getMessage());
                        }
                    }
            }

            @Override
            public void failure(String message) {
                if (callback != null) {
                    callback.failure(message);
                }
            }
        });
    }

    /**
     * Saves the returned registration on success. A failed request is ignored.
     */
    public static void registerPushSync(Context context, String fcmToken, String applicationId) {

        APICalls.registerPushSync(context, fcmToken, applicationId, new ResponseListener<ApiResponse<Registration>>() {
            @Override
            public void Success(ApiResponse<Registration> registrationApiResponse) {
                if (context != null)
                    try {
                        PushStorage.saveRegistration(context, registrationApiResponse.getData());
                    } catch (PushException e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public void failure(String message) {

            }
        });
    }

    /**
     * Reading the guid throws PushException when no registration exists, so no request is sent.
     * Success clears the whole pending list, not only this message.
     */
    public static void sendPushStatus(final Context context, PushMessage messageObject) {
        try {
            final String applicationId = PushStorage.getApplicationId(context);
            PushStorage.getRegistration(context).getRegistrationGuid();
            APICalls.setPushStatus(context, applicationId, messageObject, new ResponseListener<String>() {
                @Override
                public void Success(String response) {
                    if (context != null)
                        PushStorage.clearPendingPushMessages(context);
                }

                @Override
                public void failure(String message) {

                }
            });
        } catch (PushException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires a stored registration, as sendPushStatus does. After a successful send, the entire
     * stored pending list is cleared.
     */
    public static void sendPushStatusList(final Context context, ArrayList<PushMessage> pendingPush) {
        try {
            final String applicationId = PushStorage.getApplicationId(context);
            PushStorage.getRegistration(context).getRegistrationGuid();
            APICalls.setPushStatusList(context, applicationId, pendingPush, new ResponseListener<String>() {
                @Override
                public void Success(String response) {
                    if (context != null)
                        PushStorage.clearPendingPushMessages(context);
                }

                @Override
                public void failure(String message) {

                }
            });
        } catch (PushException e) {
            e.printStackTrace();
        }
    }

    /**
     * If the application id cannot be read, the callback is never called.
     */
    public static void setUserInfo(Context context, String memberId, ArrayList<KeyValuePair> userInfoData, final ResponseListener<String> callback) {
        try {
            APICalls.setUserInfo(context, PushStorage.getApplicationId(context), memberId, userInfoData, callback);
        } catch (PushException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the stored registration only after the server confirms. A failure leaves it in
     * place, and a missing registration sends nothing.
     */
    public static void unRegister(Context context) {

        try {
            String applicationId = PushStorage.getApplicationId(context);
            APICalls.unRegisterPush(context, PushStorage.getRegistration(context).getRegistrationGuid(), applicationId, new ResponseListener<String>() {
                @Override
                public void Success(String response) {
                    if (context != null)
                        PushStorage.clearRegistration(context);
                }

                @Override
                public void failure(String message) {

                }
            });
        } catch (PushException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the variant above, but every outcome reaches the callback, including a
     * PushException thrown before the request.
     */
    public static void unRegister(Context context, ResponseListener<String> callback) {

        try {
            String applicationId = PushStorage.getApplicationId(context);
            APICalls.unRegisterPush(context, PushStorage.getRegistration(context).getRegistrationGuid(), applicationId, new ResponseListener<String>() {
                @Override
                public void Success(String response) {
                    if (context != null)
                        PushStorage.clearRegistration(context);

                    if (callback != null)
                        callback.Success(response);
                }

                @Override
                public void failure(String message) {
                    if (callback != null)
                        callback.failure(message);
                }
            });
        } catch (PushException e) {
            e.printStackTrace();
            if (callback != null)
                callback.failure(e.getMessage());
        }
    }

    /**
     * Success is forwarded to the callback before the stored registration is read. A PushException
     * thrown before the request reaches the callback as a failure.
     */
    public static void updateRegistrationSettings(final Context context, String settingListId, String settingValue, final ResponseListener<String> callback) {
        try {
            APICalls.setRegistrationSetting(context, PushStorage.getApplicationId(context), settingListId, settingValue, new ResponseListener<String>() {
                @Override
                public void Success(String settings) {
                    if (callback != null)
                        callback.Success(settings);

                    try {
                        PushStorage.getRegistration(context).getRegistrationSettingsList();
                    } catch (PushException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String s) {
                    if (callback != null)
                        callback.failure(s);
                }
            });
        } catch (PushException e) {
            e.printStackTrace();
            if (callback != null)
                callback.failure(e.getMessage());
        }
    }
}
