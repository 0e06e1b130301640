/*
 * Configures a push-notification library through PushConfig callbacks and turns each incoming
 * message into a broadcast and a system notification. onCreateNotification reads the message type
 * from the incoming intent, sends a matching broadcast and makes sure an app-named channel exists.
 * It then calls buildPendingIntent to fill the intent with title, body, type and value and to
 * target MainActivity, and wraps the intent in a PendingIntent. The notification shows a
 * downloaded image or the app icon and is posted under an id taken from the clock. A lazily
 * created static instance is shared through getInstance.
 */
package com.selnenia.justsport.core.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.selnenia.core.common_resources.BaseApplication;
import com.selnenia.justsport.ApplicationContext;
import com.selnenia.justsport.R;
import com.selnenia.justsport.ui.home.MainActivity;
import com.lib.selnenia.push_notification.response.Data;

import app.push.notify.PushConfig;
import app.push.notify.VersionControlType;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class JustSportsPushNotification implements PushConfig {

    /**
     * KEY_TYPE and KEY_VALUE serve both as intent extra names and as field names in the JSON data
     * payload, so the payload must spell them exactly as written here.
     */
    public static final String KEY_TYPE = "Type";
    public static final String KEY_TITLE = "title";
    public static final String KEY_BODY = "BODY";
    public static final String KEY_VALUE = "Value";

    public static final String TYPE_GENERAL = "1";
    public static final String TYPE_CLAIM = "2";

    /**
     * Type values matched by onCreateNotification; REFRESH also serves as the default type, and
     * the matched values double as broadcast actions.
     */
    public static final String TYPE_REFRESH = "REFRESH";
    public static final String TYPE_RATING = "RATING";
    public static final String TYPE_SUBSCRIPTION = "SUBSCRIPTION";
    public static final String TYPE_MESSAGE = "CHAT_ROOM_MESSAGE";

    /**
     * Extra name under which a subscription broadcast carries the payload's Value.
     */
    public static final String ARG_SESSION_GUID = "SESSION_GUID";
    public static JustSportsPushNotification instance;

    /**
     * Creates the instance on the first call and returns that same instance afterwards, without
     * any locking.
     */
    public static JustSportsPushNotification getInstance() {
        if (instance == null) instance = new JustSportsPushNotification();
        return instance;
    }

    @Override
    public String getApplicationVersion() {
        // The context is passed in, but getVersionName looks up the package through
        // BaseApplication.getInstance() instead.
        return getVersionName(ApplicationContext.getContext());
    }

    @Override
    public String getCountryCode() {
        return "";
    }

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    @Override
    public boolean enableFormURL() {
        return false;
    }

    @Override
    public void buildPendingIntent(Intent intent, Data data) {

        String type = null;
        try {
            // REFRESH is written first as the default type. Any exception while reading the
            // notification part is caught and printed, so payload parsing still runs, and extras
            // put before the failure remain.
            intent.putExtra(KEY_TYPE, TYPE_REFRESH);
            intent.putExtra(KEY_TITLE, data.getNotification().getTitle());
            intent.putExtra(KEY_BODY, data.getNotification().getBody());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (data.getDataPayload() != null) {
            try {
                // The payload is parsed twice. Type is read first but stored only after Value, so
                // a missing Value skips both puts. Example: {"Type":"RATING","Value":"g1"} gives
                // KEY_TYPE RATING and KEY_VALUE g1, while {"Type":"RATING"} leaves KEY_TYPE as
                // REFRESH.
                type = new JSONObject(data.getDataPayload()).getString(KEY_TYPE);
                intent.putExtra(KEY_VALUE,
                        new JSONObject(data.getDataPayload()).getString(KEY_VALUE));
                intent.putExtra(KEY_TYPE, type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // SINGLE_TOP with CLEAR_TOP delivers the intent to an existing MainActivity instance and
        // removes the activities above it.
        intent.setClass(ApplicationContext.getContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public VersionControlType getVersionControlType() {
        return VersionControlType.ALL_ACTIVITIES;
    }

    @Override
    public boolean enableZone() {
        return false;
    }

    @Override
    public boolean enableOnClick() {
        return false;
    }

    @Override
    public boolean enableOnView() {
        return false;
    }

    @Override
    public boolean enablePushHandlingOnLaunchActivity() {
        return false;
    }

    @Override
    public void onCreateNotification(Intent intent, Data data) {
        System.out.println("PushNotification >>>> taylor: " + data.getDataPayload());
        System.out.println("PushNotification >>>> taylor: " + data.getNotification().getTitle());
        System.out.println("PushNotification >>>> taylor: " + data.getNotification().getBody());

        // The type is read from the intent as it arrived: the message handler has already run
        // buildPendingIntent, which always puts KEY_TYPE, and it runs again further down.
        String type = intent.getStringExtra(KEY_TYPE);
        // RATING and REFRESH broadcast an intent whose action is the type itself. SUBSCRIPTION
        // adds the payload Value as SESSION_GUID. CHAT_ROOM_MESSAGE and unmatched types send
        // nothing, and the notification below is still posted in each of these cases.
        switch (type) {
            case TYPE_RATING:
                ApplicationContext.getContext().sendBroadcast(new Intent(type));
                break;
            case TYPE_SUBSCRIPTION:
                ApplicationContext
                        .getContext()
                        .sendBroadcast(new Intent(type).putExtra(ARG_SESSION_GUID, intent.getStringExtra(KEY_VALUE)));
                break;
            case TYPE_MESSAGE:
                break;
            case TYPE_REFRESH:
                ApplicationContext.getContext().sendBroadcast(new Intent(type));
                break;
        }
        // Create the notification in the notification bar.

        String channelId = ApplicationContext.getContext().getString(
                R.string.app_name);

        // The channel id and the visible channel name are both the app_name string, so all these
        // notifications share one channel.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(ApplicationContext.getContext(), channelId);

        // Channels exist only from Android O on; creating one whose id already exists does not add
        // a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = channelId;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);
            notificationBuilder.setChannelId(channelId);
            NotificationManager nManager =
                    ((NotificationManager) ApplicationContext.getContext()
                            .getSystemService(Context.NOTIFICATION_SERVICE));
            nManager.createNotificationChannel(notificationChannel);
        }

        // The cast keeps the low 32 bits of the clock. The value serves as the PendingIntent
        // request code, so each PendingIntent stays distinct under FLAG_UPDATE_CURRENT. It is also
        // the notification id, so a later notification replaces an earlier one only when both fall
        // in the same millisecond.
        int requestId = (int) (System.currentTimeMillis());
        buildPendingIntent(intent, data);
        // FLAG_IMMUTABLE supplies the explicit mutability flag that Android 12 and later require.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                ApplicationContext.getContext(), requestId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Bitmap bitMapImage = null;
        String image_url = data.getNotification().getImage();
        // With no image URL, the bundled app icon is used. A URL is downloaded synchronously on
        // the calling thread, and a failed download gives null, which skips the big-picture style.
        if (TextUtils.isEmpty(image_url)) {
            bitMapImage = BitmapFactory.decodeResource(ApplicationContext.getContext().getResources(),
                    R.drawable.app_icon);
        } else {
            bitMapImage = downloadBitmap(image_url);
        }

        notificationBuilder.setContentTitle(data
                .getNotification().getTitle());
        notificationBuilder.setContentText(data
                .getNotification().getBody());
        notificationBuilder.setSmallIcon(R.drawable.app_icon);
        if (bitMapImage != null) {
            // bigLargeIcon(null) hides the large icon while the notification is expanded.
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle()
                    .bigPicture(bitMapImage)
                    .bigLargeIcon(null);
            notificationBuilder.setStyle(bigPictureStyle);
        }

        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setTicker(data
                .getNotification().getBody());

        Notification pushNotification = notificationBuilder.build();

        // These light and sound fields take effect before Android O; from O on, the channel's
        // settings govern them. AUTO_CANCEL dismisses the notification when it is tapped.
        pushNotification.defaults |= Notification.DEFAULT_LIGHTS;
        pushNotification.defaults |= Notification.DEFAULT_SOUND;
        pushNotification.ledARGB = Color.GREEN;
        pushNotification.ledOnMS = 300;
        pushNotification.ledOffMS = 1000;
        pushNotification.flags |= Notification.FLAG_SHOW_LIGHTS;
        pushNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager = (NotificationManager) ApplicationContext
                .getContext().getSystemService(
                        Context.NOTIFICATION_SERVICE);

        notificationManager.notify(requestId, pushNotification);
    }

    private void setUpCustomView() {
    }

    /**
     * Blocking download. Any exception, such as a malformed URL or an I/O error, is printed and
     * yields null, and decodeStream also gives null for data it cannot decode. Once a connection
     * is opened, it is disconnected on every path.
     */
    private Bitmap downloadBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            URL urlConnection = new URL(url);
            connection = (HttpURLConnection) urlConnection
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            return myBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    /**
     * Reads the versionName of the running package and returns a single space when the lookup
     * throws NameNotFoundException.
     */
    public String getVersionName(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = BaseApplication.getInstance().getPackageManager()
                    .getPackageInfo(
                            BaseApplication.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null)
            return packageInfo.versionName;
        else
            return " ";

    }
}
