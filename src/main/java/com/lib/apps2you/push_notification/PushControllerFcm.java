/*
 * Turns each incoming Firebase message into a Data object, reports a received status for it, and
 * hands the app's PushConfig an Intent that carries that Data so the app can build the
 * notification. onNewToken stores each new token in PushStorage. The parser is chosen by the major
 * part of the "PushVersion" data field. When that field is missing or blank, title and body come
 * from the message's notification part. Version "1" reads them from JSON in the "Notification"
 * data field. Version "2" uses the notification part and reads a badge from JSON in the
 * "notification" field.
 */
package com.lib.apps2you.push_notification;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lib.apps2you.push_notification.api.PushProxy;
import com.lib.selnenia.push_notification.response.Data;
import com.lib.selnenia.push_notification.response.Notification;

import app.push.notify.PushConfig;
import app.push.notify.PushManager;
import app.push.storage.PushStorage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Class For Handling Notifications that Come From Firebase
 */

public class PushControllerFcm extends FirebaseMessagingService {

    @SuppressLint("WrongThread")
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // One handler is created on the first message and kept in the static field, so later
        // messages reuse it.
        if (PushMessageHandler.instance == null)
            PushMessageHandler.instance = new PushMessageHandler();
        PushMessageHandler.instance.handleMessage(remoteMessage, this);
    }

    @Override
    public void onNewToken(String token) {
        // Kept so that registration with the push server can use it.
        PushStorage.saveFcmToken(this, token);
    }

    /**
     * Holds the parsing and dispatch logic. It keeps no state of its own apart from the shared
     * static instance.
     */
    public static class PushMessageHandler {
        /**
         * Set lazily by onMessageReceived and read by it on every message.
         */
        public static PushMessageHandler instance;

        /**
         * Parses first, then reports the status, then dispatches. Any failure while parsing ends
         * the method before anything is reported or shown.
         */
        public final void handleMessage(RemoteMessage remoteMessage, PushControllerFcm context) {
            Data data = null;
            try {

                String version = "";

                Log.d("PushNotification", "1");

                // "PushVersion" is split on dots and only the first part is kept. For example,
                // "2.3" gives "2" and "1" gives "1". A missing or whitespace-only value leaves
                // version empty, which selects parseVersion0.
                if(remoteMessage.getData().get("PushVersion") != null && !remoteMessage.getData().get("PushVersion").trim().equalsIgnoreCase("")){
                    version = remoteMessage.getData().get("PushVersion").split("\\.")[0];
                }

                if(TextUtils.isEmpty(version)){
                    data = parseVersion0(remoteMessage);
                }else{
                    // A major version other than 1 or 2, for example "3", matches no branch. data
                    // then stays null and the method returns at the null check below without
                    // showing anything.
                    if(version.trim().equalsIgnoreCase("1")){
                        data = parseVersion1(remoteMessage);
                    } else if(version.trim().equalsIgnoreCase("2")){
                        data = parseVersion2(remoteMessage);
                    }
                }

                Log.d("PushNotification", "2");

            } catch (Exception e) {
                e.printStackTrace();
                if(e.getMessage() != null)
                    Log.d("PushNotification", e.getMessage() + "");
            }

            if (data == null) {
                Log.d("PushNotification", "Data Null");
                return;
            }

            // A received status is reported only for messages that carry a PushID. Version 0
            // messages never do. The report goes out only when no PushManager or config exists, or
            // the config enables it.
            if (data.getPushID() != null) {
                Log.d("PushNotification", "Push ID Null");
                // With no PushManager or no config, the status is still reported. With a config,
                // it is reported only when enableOnView() is true.
                if(PushManager.getInstance() == null || PushManager.getInstance().config == null || PushManager.getInstance().config.enableOnView()){
                    PushProxy.addStatusReceivedPushNotificationSync(context, data.getPushID(), data.getIsBroadcast(), data.getRefId(), data.getPushVersion());
                }
            }

            // The Data travels in the intent under "RECEIVED_NOTIFICATION". The config first
            // builds the pending intent from this intent, then creates the notification from it.
            Intent intent = new Intent();
            intent.putExtra("RECEIVED_NOTIFICATION", data);
            PushConfig config = PushManager.getInstance().config;

            if (config != null) {
                config.buildPendingIntent(intent, data);
                config.onCreateNotification(intent, data);
            }
        }


        /**
         * Builds the same intent as handleMessage and lets the config add its pending intent, but
         * does not create a notification.
         */
        public Intent createIntent(Data data) {
            Intent intent = new Intent();
            intent.putExtra("RECEIVED_NOTIFICATION", data);
            PushManager.getInstance().config.buildPendingIntent(intent, data);
            return intent;
        }

        /**
         * Sets only the notification and the payload. PushID stays unset, so handleMessage sends
         * no received status for these messages, and the icon is an empty string.
         */
        public final Data parseVersion0(RemoteMessage remoteMessage) throws JSONException {

            String title = remoteMessage.getNotification().getTitle();
            String body = remoteMessage.getNotification().getBody();

            Data data = new Data();

            Notification notification = new Notification(title, body, "");

            data.setNotification(notification);

            if(remoteMessage.getData() != null){
                data.setDataPayload(remoteMessage.getData().get("DataPayload"));
            }

            return data;
        }

        public final Data parseVersion1(RemoteMessage remoteMessage) throws JSONException {

            String iconNotification = "";
            // The "Notification" field is parsed as JSON once per read. getString throws
            // JSONException when "title" or "body" is missing, which drops the message. A missing
            // "image" is caught instead and leaves the icon as "".
            String title = new JSONObject(remoteMessage.getData().get("Notification")).getString("title");
            String body = new JSONObject(remoteMessage.getData().get("Notification")).getString("body");
            try {
                iconNotification = new JSONObject(remoteMessage.getData().get("Notification")).getString("image");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String refId = "";
            String pushVersion;
            try {
                // A null RefId or PushVersion becomes "" in the Data built below.
                refId = remoteMessage.getData().get("RefId");
                pushVersion = remoteMessage.getData().get("PushVersion");
            } catch (Exception e) {
                pushVersion = "";
            }
            // A missing CloseOnClick parses as false. A missing or non-numeric IsBroadcast makes
            // parseInt throw, so handleMessage drops the message.
            Data data = new Data()
                    .setCloseOnClick(Boolean.parseBoolean(remoteMessage.getData().get("CloseOnClick")))
                    .setDataPayload(remoteMessage.getData().get("DataPayload"))
                    .setPushID(remoteMessage.getData().get("PushID"))
                    .setIsBroadcast(Integer.parseInt(remoteMessage.getData().get("IsBroadcast")))
                    .setPushVersion(pushVersion == null ? "" : pushVersion)
                    .setRefId(refId == null ? "" : refId)
                    .setNotification(new Notification(title, body, iconNotification != null ? iconNotification : ""));
            return data;
        }

        public final Data parseVersion2(RemoteMessage remoteMessage) throws JSONException {

            // Title and body come from the notification part, as in version 0. The badge comes
            // from the lower-case "notification" data field.
            String title = remoteMessage.getNotification().getTitle();
            String body = remoteMessage.getNotification().getBody();
            int badgeNumber = 0;

            try {
                // A field such as {"badge":"5"} gives 5. A missing field, missing key or
                // non-numeric value leaves the badge at 0 without failing the message.
                badgeNumber = Integer.parseInt(new JSONObject(remoteMessage.getData().get("notification")).getString("badge"));
            } catch (Exception e) { }

            String refId = "";
            String pushVersion;
            try {
                refId = remoteMessage.getData().get("RefId");
                pushVersion = remoteMessage.getData().get("PushVersion");
            } catch (Exception e) {
                pushVersion = "";
            }

            Data data = new Data()
                    .setCloseOnClick(Boolean.parseBoolean(remoteMessage.getData().get("CloseOnClick")))
                    .setDataPayload(remoteMessage.getData().get("DataPayload"))
                    .setPushID(remoteMessage.getData().get("PushID"))
                    .setIsBroadcast(Integer.parseInt(remoteMessage.getData().get("IsBroadcast")))
                    .setPushVersion(pushVersion == null ? "" : pushVersion)
                    .setRefId(refId == null ? "" : refId)
                    .setNotification(new Notification(title, body, "", badgeNumber));

            return data;
        }
    }
}
