/*
 * Contract for receivers of the app-wide and per-screen lifecycle, plus two hooks for notification
 * and launch intents. None of the methods has a default, so an implementation must supply all
 * eleven; each activity method receives the BaseActivity2 subclass concerned, alongside whatever
 * bundle, intent, request code or permission result that step carries.
 */
package app.base.lifecycle;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.selnenia.core.common_resources.BaseApplication;

import app.base.BaseActivity2;

/**
 * Receives the application and activity lifecycle that BaseApplication passes on.
 */
public interface PushLifecycleListener {

    void onAppCreate(BaseApplication application);

    void onAppTerminate(BaseApplication application);

    void onActivityStart(BaseActivity2 activity);

    void onActivityCreated(BaseActivity2 activity, Bundle savedInstanceState);

    void onActivityPostCreate(BaseActivity2 activity, Bundle savedInstanceState, PersistableBundle persistentState);

    void onActivityResult(BaseActivity2 activity, int requestCode, int resultCode, Intent data);

    void onPermissionsResult(BaseActivity2 activity, int requestCode, String[] permissions, int[] grantResults);

    void onActivityStop(BaseActivity2 activity);

    void onActivityDestroy(BaseActivity2 activity);

    void handleNotificationIntent(BaseActivity2 activity, Intent intent);

    void handleLaunchActivity(BaseActivity2 activity, Bundle savedInstanceState, Intent intent, String appId);
}
