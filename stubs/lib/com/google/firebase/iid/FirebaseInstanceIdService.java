package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the service base class that served firebase-iid versions no longer hold; the app's
 * token now arrives through FirebaseMessagingService.onNewToken. It binds to nothing.
 */
public class FirebaseInstanceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
