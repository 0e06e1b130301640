package com.lib.apps2you.push_notification.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device facts sent with every push call.
 */
public class APICallsUtils {

    /**
     * MCC and MNC of the network operator, or null when there is none.
     */
    public static String[] getNetwork(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephonyManager == null ? null : telephonyManager.getNetworkOperator();
        if (TextUtils.isEmpty(operator) || operator.length() < 4) {
            return null;
        }
        return new String[]{operator.substring(0, 3), operator.substring(3)};
    }

    public static long getCurrentTimeInMilliSecs() {
        return System.currentTimeMillis();
    }

    /**
     * An id made once per install and kept in the given preferences file.
     */
    public static String getDeviceId(Context context, String prefsName) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String deviceId = prefs.getString("DEVICE_ID", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            prefs.edit().putString("DEVICE_ID", deviceId).apply();
        }
        return deviceId;
    }
}
