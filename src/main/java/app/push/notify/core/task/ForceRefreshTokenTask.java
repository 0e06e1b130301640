/*
 * An AsyncTask: doInBackground obtains the new token off the main thread, and onPostExecute, back
 * on the main thread, either reports failure or stores the token and starts registration, whose
 * outcome reaches the same listener.
 */
package app.push.notify.core.task;

import android.os.AsyncTask;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.lib.apps2you.push_notification.api.APICalls;
import com.lib.apps2you.push_notification.api.listener.ResponseListener;
import com.lib.selnenia.push_notification.api.model.ApiResponse;
import com.lib.selnenia.push_notification.api.model.Registration;
import com.selnenia.core.common_resources.BaseApplication;

import app.push.notify.exception.PushException;
import app.push.storage.PushStorage;

/**
 * Run when the push server asks for a new token: the old one is deleted, a new one is fetched and
 * stored, and the device registers again with it.
 */
public class ForceRefreshTokenTask extends AsyncTask<Void, Void, String> {

    public final ResponseListener<ApiResponse<Registration>> listener;

    public ForceRefreshTokenTask(ResponseListener<ApiResponse<Registration>> listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            // Deleting the instance id first makes the next getInstanceId call issue a fresh token
            // rather than the cached one.
            FirebaseInstanceId.getInstance().deleteInstanceId();
            return Tasks.await(FirebaseInstanceId.getInstance().getInstanceId()).getToken();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure becomes null, which onPostExecute turns into a listener failure.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String token) {
        if (token == null) {
            listener.failure("token refresh failed");
            return;
        }
        BaseApplication context = BaseApplication.getInstance();
        // Stored before registering, so the new token persists even when registration then fails.
        PushStorage.saveFcmToken(context, token);
        try {
            APICalls.registerPush(context, token, PushStorage.getApplicationId(context), listener);
        } catch (PushException e) {
            // Thrown by getApplicationId when the app id resource is empty.
            listener.failure(e.getMessage());
        }
    }
}
