/*
 * Both the constructor and the push handler have empty bodies, so receiving an intent has no
 * effect.
 */
package com.selnenia.justsport.core.push;

import android.content.Intent;

public class DefaultPushNotificationReceiver {

    public DefaultPushNotificationReceiver() {
    }

    public void onPushNotificationReceived(Intent intent) {
    }
}
