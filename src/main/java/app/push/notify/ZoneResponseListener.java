/*
 * Handles the getZones response by serializing the returned list to JSON with Gson. It stores the
 * result under "ZONES" in the push SharedPreferences file, replacing any earlier value. Failures
 * are ignored.
 */
package app.push.notify;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lib.apps2you.push_notification.api.listener.ResponseListener;
import com.lib.selnenia.push_notification.api.model.ApiResponse;

import java.util.ArrayList;

public class ZoneResponseListener implements ResponseListener {

    public final PushManager manager;

    public ZoneResponseListener(PushManager manager) {
        this.manager = manager;
    }

    public void Success(Object object) {

        ApiResponse responseModel = (ApiResponse) object;

        Context context = manager.context;
        // The response data is cast to a raw ArrayList. Null data leaves the stored value
        // untouched.
        ArrayList zoneSettings = (ArrayList) responseModel.getData();

        if (zoneSettings != null) {
            SharedPreferences.Editor edit = context.getSharedPreferences("com.selnenia.fcm", Context.MODE_PRIVATE).edit();
            String value = new Gson().toJson(zoneSettings);
            edit.putString("ZONES", value);
            // commit writes synchronously and blocks the calling thread until the preferences are
            // saved.
            edit.commit();
        }
    }

    public void failure(String message) {

    }
}
