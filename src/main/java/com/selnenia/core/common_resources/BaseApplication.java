/*
 * Acts as a process-wide hub that fans application and activity lifecycle events out to the push
 * listeners in lstListeners, and also holds a fragment lifecycle publisher. The constructor
 * publishes the object through a static field. attachBaseContext and onCreate dispatch
 * application-level events. The public on... methods take a BaseActivity2 and forward the matching
 * event to every listener in registration order. Each dispatcher wraps every listener call in its
 * own try/catch, so one listener that throws does not stop the rest. Subclasses implement
 * onPreCreate, which runs early enough for the listeners it registers to receive onAppCreate.
 */
package com.selnenia.core.common_resources;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.multidex.MultiDex;

import com.lib.apps2you.push_notification.api.APICalls;

import app.base.BaseActivity2;
import app.base.fragment.FragmentLifeCycleListener;
import app.base.fragment.FragmentLifeCyclePublisher;
import app.base.lifecycle.PushLifecycleListener;
import app.push.notify.PushManager;
import app.push.notify.ResourceIds;
import app.push.notify.VersionControlType;

import java.util.ArrayList;

public abstract class BaseApplication extends Application {

    /**
     * Assigned in the constructor, so it refers to the most recently constructed application
     * object and is null before that.
     */
    public static BaseApplication instance;
    public FragmentLifeCyclePublisher fragmentLifeCyclePublisher;
    /**
     * Shared by every dispatcher below. ArrayList allows duplicates, so a listener registered
     * twice receives each event twice. Do not register or unregister from inside a callback: the
     * list would change while the loop iterates it, and the iterator's
     * ConcurrentModificationException is thrown outside the per-listener try.
     */
    public ArrayList<PushLifecycleListener> lstListeners = new ArrayList<PushLifecycleListener>();
    public BaseApplication() {
        instance = this;
        fragmentLifeCyclePublisher = new FragmentLifeCyclePublisher();
    }

    public static BaseApplication getInstance(){
        return instance;
    }



    /**
     * Goes through the getter, so a subclass that overrides getFragmentLifeCyclePublisher changes
     * where the listener lands.
     */
    public void registerForFragmentLifeCycle(FragmentLifeCycleListener listener) {
        getFragmentLifeCyclePublisher().listeners.add(listener);
    }

    public void registerForApplicationLifeCycleListener(PushLifecycleListener lifecycleListener) {
        lstListeners.add(lifecycleListener);
    }


    /**
     * Calls super first so the base context exists before MultiDex.install, then notifies
     * listeners. The framework calls this before onCreate, so only listeners already in the list
     * at that point receive the call; those added in onPreCreate do not.
     */
    @Override
    public void attachBaseContext(Context base) {

        super.attachBaseContext(base);
        MultiDex.install(this);

        onAttachBaseContext(this);
    }

    /**
     * onPreCreate runs before super.onCreate and before the onAppCreate dispatch, so listeners it
     * registers are in the list when onApplicationCreated iterates it.
     */
    @Override
    public void onCreate() {
        onPreCreate();
        super.onCreate();
        onApplicationCreated(this);
    }

    public abstract void onPreCreate();

    private void onApplicationCreated(BaseApplication baseApplication) {
        for (PushLifecycleListener lifecycleListener : lstListeners) {
            try {
                lifecycleListener.onAppCreate(baseApplication);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Calls onAppTerminate on each listener, with one try/catch per listener.
     */
    private void onAttachBaseContext(BaseApplication baseApplication) {
        for (PushLifecycleListener lifecycleListener : lstListeners) {
            try {
                lifecycleListener.onAppTerminate(baseApplication);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Treats every listener as a PushManager. Any other type fails the cast, the
     * ClassCastException is caught and printed, and that listener is skipped. For each PushManager
     * the counter is reset to 0 before the version-control decision.
     */
    public void onResume(BaseActivity2 activity) {
        for (PushLifecycleListener lifecycleListener : lstListeners) {
            try {
                PushManager pushManager = (PushManager) lifecycleListener;
                pushManager.counter = 0;
                // Version control runs on every activity, or only on the launcher activity
                if (pushManager.config.getVersionControlType() != VersionControlType.ALL_ACTIVITIES
                        && !activity.isLauncherActivity()) {
                    // Reached when the configured type is anything other than ALL_ACTIVITIES and
                    // the activity is not the launcher. For example, a launcher-only setting on a
                    // non-launcher screen skips the check for that listener.
                    continue;
                }
                Context context = pushManager.context;
                // Sends the app id from resources, the configured app version and the activity's
                // language. The outcome goes to pushManager.versionCheckListener rather than being
                // returned here.
                APICalls.checkVersionControl(context, context.getString(ResourceIds.push_app_id),
                        pushManager.config.getApplicationVersion(), activity.getLanguage(),
                        pushManager.versionCheckListener);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Forwarded to each listener as onActivityStop.
     */
    public void onPause(BaseActivity2 activity) {
        for (PushLifecycleListener lifecycleListener : lstListeners) {
            try {
                lifecycleListener.onActivityStop(activity);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Hands the newly delivered intent to each listener's handleNotificationIntent together with
     * the activity.
     */
    public void onNewIntent(BaseActivity2 activity, Intent intent) {
        for (PushLifecycleListener lifecycleListener : lstListeners) {
            try {
                lifecycleListener.handleNotificationIntent(activity, intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void onDestroy(BaseActivity2 activity) {
        for (PushLifecycleListener lifecycleListener : lstListeners) {
            try {
                lifecycleListener.onActivityDestroy(activity);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    public void onActivityResult(BaseActivity2 activity, int requestCode, int resultCode, Intent data) {
        for (PushLifecycleListener lifecycleListener : lstListeners) {
            try {
                lifecycleListener.onActivityResult(activity, requestCode, resultCode, data);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void onRequestPermissionsResult(BaseActivity2 activity, int requestCode,String permissions[], int[] grantResults) {
        for (PushLifecycleListener lifecycleListener : lstListeners) {
            try {
                lifecycleListener.onPermissionsResult(activity, requestCode, permissions, grantResults);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Forwards activity creation as handleLaunchActivity, passing along the activity name the
     * caller supplies.
     */
    public void onCreate(BaseActivity2 activity, Bundle savedInstanceState, Intent intent,
                         String activityName) {

        for (PushLifecycleListener lifecycleListener : lstListeners) {
            try {
                lifecycleListener.handleLaunchActivity(activity, savedInstanceState,
                        intent, activityName);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Dispatched to listeners as onActivityPostCreate with the outgoing bundle and the persistent
     * bundle.
     */
    public void onSaveInstanceState(BaseActivity2 activity, Bundle outState,
                                    PersistableBundle persistentState) {
        for (PushLifecycleListener lifecycleListener : lstListeners) {
            try {
                lifecycleListener.onActivityPostCreate(activity, outState,
                        persistentState);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Dispatched to listeners as onActivityCreated with the restored bundle.
     */
    public void onRestoreInstanceState(BaseActivity2 activity,
                                       Bundle savedInstanceState) {
        for (PushLifecycleListener lifecycleListener : lstListeners) {
            try {
                lifecycleListener.onActivityCreated(activity, savedInstanceState);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    public FragmentLifeCyclePublisher getFragmentLifeCyclePublisher() {
        return fragmentLifeCyclePublisher;
    }

    /**
     * ArrayList.remove drops only the first equal entry, so a listener added twice stays
     * registered once. Removing a listener that is absent changes nothing.
     */
    public void unregisterForApplicationLifeCycleListener(PushLifecycleListener lifecycleListener) {
        lstListeners.remove(lifecycleListener);

    }
}
