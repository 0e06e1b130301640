package com.selnenia.justsport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selnenia.justsport.core.data.api.ApiConfig;
import com.selnenia.justsport.core.data.db.SecurePreferences;
import com.selnenia.justsport.ui.dialogs.InfoDialog;
import com.lib.apps2you.push_notification.PushControllerFcm;
import com.lib.apps2you.push_notification.api.APICalls;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.push.notify.PushManager;
import stubs.backend.BackendServer;
import stubs.push.PushServer;

/**
 * The host's part for tests and the start command, as a JUnit rule: the stand-in servers on
 * loopback, the app pointed at them, and activities started the way Android would start them.
 */
public final class AppHost extends ExternalResource {
    public BackendServer backend;
    public PushServer push;

    @Override
    protected void before() throws Exception {
        controllers.clear();
        backend = new BackendServer();
        push = new PushServer();
        // A device has an id; Robolectric's has none until the host gives it one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        ApiConfig.URL = backend.url();
        ApiConfig.retrofit = null;
        ApiConfig.memberApi = null;
        ApiConfig.newsApi = null;
        ApiConfig.httpClient = null;
        // One app process per run: the statics of an earlier run in this JVM are let go.
        PushManager.getInstance().retryCount = 0;
        APICalls.lastVersionControlStatus = null;
        APICalls.isCheckingVersionControlInProgress = false;
        app.debounce.DebounceEnabler.INSTANCE.run();
        java.lang.reflect.Field preferences = SecurePreferences.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        preferences.set(null, null);
        // What a device gives the app at its first start: a push token from Google's service,
        // and a media player that finds media at every address it is handed.
        Robolectric.setupService(PushControllerFcm.class).onNewToken("fcm-device-token");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    @Override
    protected void after() {
        backend.stop();
        push.stop();
    }

    private static final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.HashMap<>();

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controller.setup();
        idle();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Brings a screen back to the front, as when the one above it closes. */
    public static void resume(Activity activity) {
        controllers.get(activity).pause().resume();
        idle();
    }

    /** Recreates a screen as Android does after a configuration change, and returns the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        ActivityController<T> controller = (ActivityController<T>) controllers.remove(activity);
        controller.recreate();
        idle();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Starts the activity that the given one started last, as Android would. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main thread, with its clock, until the condition holds or 20 seconds pass. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started by from, once it has started one. */
    public static Activity next(Activity from) {
        waitFor(from.getClass().getSimpleName() + " to start a screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /** Presses Continue on the info dialog the activity shows, and returns its message. */
    public static String continueDialog(FragmentActivity activity) {
        waitFor("an info dialog", () -> infoDialog(activity) != null);
        InfoDialog dialog = infoDialog(activity);
        String message = dialog.description.getText().toString();
        dialog.proceed.performClick();
        idle();
        return message;
    }

    public static InfoDialog infoDialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InfoDialog && fragment.isAdded()) {
                return (InfoDialog) fragment;
            }
        }
        return null;
    }

    /** Pulls a list down to refresh it, as a finger would. */
    public static void pullToRefresh(com.welletra.happiestrecyclerview.RecyclerView list) throws ReflectiveOperationException {
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(list.swipeRefreshLayout)).onRefresh();
        idle();
    }

    /** The row a list shows at this position, once it is laid out. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen as it is drawn; real pixels under native graphics. */
    public static Bitmap draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()),
                Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // ButterKnife's debouncing listener lets the next click through once the main thread runs.
        idle();
    }
}
