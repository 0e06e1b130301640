/*
 * Static helpers over one private preferences file: the token is kept as plain text, while the
 * registration and the pending messages are kept as Gson JSON. Readers either throw PushException
 * or fall back to null or an empty list when nothing usable is stored. Writes use apply, so they
 * return before the data reaches disk.
 */
package app.push.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.selnenia.push_notification.api.model.PushMessage;
import com.lib.selnenia.push_notification.api.model.Registration;
import com.selnenia.core.common_resources.BaseApplication;

import java.util.ArrayList;

import app.push.notify.ResourceIds;
import app.push.notify.exception.PushException;

/**
 * The push state of this install, in the preferences file "com.selnenia.fcm": the FCM token, the
 * server's registration and the statuses not sent yet.
 */
public class PushStorage {
    private static final String PREFS = "com.selnenia.fcm";
    private static final String KEY_TOKEN = "FCM_TOKEN";
    private static final String KEY_REGISTRATION = "REGISTRATION";
    private static final String KEY_PENDING = "PENDING_PUSH_MESSAGES";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The app id comes from a string resource, not from the preferences; an empty resource throws
     * with the literal code text as the message.
     */
    public static String getApplicationId(Context context) throws PushException {
        String appId = context.getString(ResourceIds.push_app_id);
        if (TextUtils.isEmpty(appId)) {
            throw new PushException("error_app_id_not_found");
        }
        return appId;
    }

    public static void saveFcmToken(Context context, String token) {
        prefs(context).edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * Variant without a context: it uses the application and returns null, never throwing, when no
     * token is saved.
     */
    public static String getFcmToken() {
        return prefs(BaseApplication.getInstance()).getString(KEY_TOKEN, null);
    }

    /**
     * Null and empty tokens both throw, with a message read from resources.
     */
    public static String getFcmToken(Context context) throws PushException {
        String token = prefs(context).getString(KEY_TOKEN, null);
        if (TextUtils.isEmpty(token)) {
            throw new PushException(context.getString(ResourceIds.error_not_registered_with_fcm));
        }
        return token;
    }

    /**
     * An empty stored token counts as not registered.
     */
    public static boolean isRegisteredWithFcm() {
        return !TextUtils.isEmpty(getFcmToken());
    }

    public static Registration getRegistration(Context context) throws PushException {
        String json = prefs(context).getString(KEY_REGISTRATION, null);
        if (json == null) {
            throw new PushException("error_registration_not_found");
        }
        // Gson signals malformed JSON with a runtime exception, which becomes a PushException
        // here.
        try {
            return new Gson().fromJson(json, Registration.class);
        } catch (RuntimeException e) {
            throw new PushException("error_corrupted_data");
        }
    }

    public static void saveRegistration(Context context, Registration registration) throws PushException {
        if (registration == null) {
            // A null registration is refused rather than stored as the JSON text null.
            throw new PushException("error_cannot_store_corrupted");
        }
        prefs(context).edit().putString(KEY_REGISTRATION, new Gson().toJson(registration)).apply();
    }

    public static void clearRegistration(Context context) {
        prefs(context).edit().remove(KEY_REGISTRATION).apply();
    }

    public static ArrayList<PushMessage> getPendingPushMessages(Context context) {
        // The "[]" default yields an empty list when nothing is pending.
        ArrayList<PushMessage> messages = new Gson().fromJson(prefs(context).getString(KEY_PENDING, "[]"),
                new TypeToken<ArrayList<PushMessage>>() {
                }.getType());
        // Gson returns null for an empty string or the literal text null, which this turns into an
        // empty list.
        return messages == null ? new ArrayList<>() : messages;
    }

    public static void addPushMessage(Context context, PushMessage message) {
        // Read, append, rewrite: each call serializes the whole list again, so it grows by one
        // message per call.
        ArrayList<PushMessage> messages = getPendingPushMessages(context);
        messages.add(message);
        prefs(context).edit().putString(KEY_PENDING, new Gson().toJson(messages)).apply();
    }

    public static void clearPendingPushMessages(Context context) {
        // Removing the key makes the next read fall back to the empty default.
        prefs(context).edit().remove(KEY_PENDING).apply();
    }
}
