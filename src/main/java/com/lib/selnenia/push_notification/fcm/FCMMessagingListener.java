/*
 * Handles each incoming Firebase message in two steps. It first reports a received status when the
 * data payload carries both a PushID and an IsBroadcast value. It then passes the message to the
 * abstract handlePushMessage, which subclasses implement.
 */
package com.lib.selnenia.push_notification.fcm;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lib.apps2you.push_notification.api.PushProxy;

import app.push.notify.PushManager;

import java.util.Map;

public abstract class FCMMessagingListener extends FirebaseMessagingService {

    public FCMMessagingListener() {

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Map<String, String> payLoad = remoteMessage.getData();

        // -1 marks that no IsBroadcast key was present; it blocks the status report below.
        int isBroadcast = -1;
        String notificationId = "";

        if (payLoad.containsKey("PushID")) {
            notificationId = payLoad.get("PushID");
        }
        if (payLoad.containsKey("IsBroadcast")) {
            // Integer.valueOf parses the text, so "1" gives 1; a non-numeric value throws
            // NumberFormatException before handlePushMessage is reached.
            isBroadcast = Integer.valueOf(payLoad.get("IsBroadcast"));
        }

        // When no PushManager instance exists the status is reported by default; otherwise it is
        // reported only when its config's enableOnView() returns true.
        if (!TextUtils.isEmpty(notificationId) && isBroadcast != -1 && (PushManager.getInstance() == null || PushManager.getInstance().config.enableOnView())) {
            PushProxy.addStatusReceivedPushNotificationSync(this, notificationId, isBroadcast, "", "");
        }

        handlePushMessage(this, remoteMessage);

    }

    /**
     * Called for every message, whether or not a status was reported above.
     */
    public abstract void handlePushMessage(Context context, RemoteMessage remoteMessage);
}
