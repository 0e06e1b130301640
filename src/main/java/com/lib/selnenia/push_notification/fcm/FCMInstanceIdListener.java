/*
 * Empty subclass of the Firebase instance ID service, adding no behaviour.
 */
package com.lib.selnenia.push_notification.fcm;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class FCMInstanceIdListener extends FirebaseInstanceIdService {

}
