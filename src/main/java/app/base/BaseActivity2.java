/*
 * Base for the app's screens: each lifecycle and result callback first runs the platform's own
 * handling through super, then forwards the same arguments, with the activity itself, to the
 * BaseApplication singleton. A static field records the screen most recently created or resumed,
 * which getCurrentActivity exposes, and each resume also copies the screen's language into
 * PushManager.
 */
package app.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.selnenia.core.common_resources.BaseApplication;

import app.push.notify.PushManager;

/**
 * Keeps the current activity and hands its lifecycle to BaseApplication, which passes it on to
 * the push listeners.
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    /**
     * Written in onCreate and onResume only; onPause and onDestroy leave it unchanged.
     */
    private static BaseActivity2 currentActivity;

    /**
     * Null until the first subclass reaches onCreate.
     */
    public static BaseActivity2 getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Read on each resume and copied into PushManager.languageId.
     */
    public abstract String getLanguage();

    public abstract boolean isForeground();

    public abstract boolean isLauncherActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before forwarding: the notification handling may start the next screen from here.
        currentActivity = this;
        // Forwards the launch intent and this subclass's fully qualified class name along with the
        // saved state.
        BaseApplication.getInstance().onCreate(this, savedInstanceState, getIntent(), getClass().getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
        // Assigned before BaseApplication.onResume runs, so PushManager already holds this
        // screen's language when the resume is forwarded.
        PushManager.getInstance().languageId = getLanguage();
        BaseApplication.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BaseApplication.getInstance().onPause(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BaseApplication.getInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.getInstance().onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BaseApplication.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BaseApplication.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null fills the persistable-state slot, which this single-argument override does not
        // receive.
        BaseApplication.getInstance().onSaveInstanceState(this, outState, null);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        BaseApplication.getInstance().onRestoreInstanceState(this, savedInstanceState);
    }
}
