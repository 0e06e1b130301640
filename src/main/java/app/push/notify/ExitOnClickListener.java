/*
 * Dialog button handler that first reports the user's choice through OnActionTaken and then ends
 * the whole process with System.exit(0).
 */
package app.push.notify;

import android.content.DialogInterface;

import com.lib.apps2you.push_notification.api.listener.OnActionTaken;

public class ExitOnClickListener implements DialogInterface.OnClickListener {
    public final OnActionTaken actionTaken;

    public ExitOnClickListener(VersionCheckHandler versionCheckHandler, OnActionTaken actionTaken) {
        this.actionTaken = actionTaken;
    }

    public void onClick(DialogInterface dialog, int which) {
        actionTaken.onActionTaken();
        // The exit comes after the callback so that the action is reported before the process
        // stops.
        System.exit(0);
    }
}
