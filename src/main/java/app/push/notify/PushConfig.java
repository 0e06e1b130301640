/*
 * Settings the host app supplies to PushManager and VersionCheckHandler. They switch
 * launch-activity handling, click reporting, zones and form URLs on or off, and choose the
 * version-control mode.
 */
package app.push.notify;

import android.content.Intent;

import com.lib.selnenia.push_notification.response.Data;

public interface PushConfig {

    void buildPendingIntent(Intent intent, Data data);

    void onCreateNotification(Intent intent, Data data);

    boolean enablePushHandlingOnLaunchActivity();

    boolean enableOnClick();

    boolean enableOnView();

    boolean enableFormURL();

    boolean enableZone();

    VersionControlType getVersionControlType();


    String getApplicationVersion();

    String getCountryCode();


}
