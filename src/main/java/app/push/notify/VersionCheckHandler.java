/*
 * Reacts to version-check results. Allowed access, or a declined optional update, continues
 * through SplashCallback. A denial shows a dialog whose only button ends the process. On a forced
 * update, either button of the update dialog ends the process, and the update button opens the
 * store first. A failed check continues only in SPLASH_ONLY mode. Dialogs need a current
 * BaseActivity2; without one nothing is shown and actionTaken is never called.
 */
package app.push.notify;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity2;

import com.lib.apps2you.push_notification.api.listener.CheckVersionListener;
import com.lib.apps2you.push_notification.api.listener.OnActionTaken;

public class VersionCheckHandler implements CheckVersionListener {

    public SplashCallback splashCallback;


    public VersionCheckHandler(SplashCallback splashCallback) {
        this.splashCallback = splashCallback;
    }

    @Override
    public void allowAccess(String message, OnActionTaken actionTaken) {
        // The action is reported before the app continues.
        actionTaken.onActionTaken();
        proceedToApp();

    }

    @Override
    public void denyAccess(String message, OnActionTaken actionTaken) {

        Activity activity = BaseActivity2.getCurrentActivity();
        // With no current activity, no dialog is shown and actionTaken is not called.
        if (activity == null) return;
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle(activity.getString(ResourceIds.version_control_warning));
        alertDialog.setMessage(message);
        // The dialog cannot be cancelled, so back or an outside tap cannot dismiss it without
        // pressing the exit button.
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(ResourceIds.version_control_ok),
                new ExitOnClickListener(this, actionTaken));
        alertDialog.show();

    }

    @Override
    public void failure(String message) {
        // Requires PushManager's config to be set. In ALL_ACTIVITIES mode a failure does nothing
        // here.
        if (PushManager.getInstance().config.getVersionControlType() == VersionControlType.SPLASH_ONLY) {
            proceedToApp();
        }
    }

    @Override
    public void forceUpdate(final String title, final OnActionTaken actionTaken) {
        showUpdateDialog(title, true, actionTaken);
    }

    @Override
    public void optionalUpdate(final String title, final OnActionTaken actionTaken) {
        showUpdateDialog(title, false, actionTaken);
    }

    public final void proceedToApp() {
        // A null callback makes continuing a no-op.
        if (splashCallback != null) {
            splashCallback.proceedToApp();
        }
    }

    /**
     * When forceExit is true, as in forceUpdate, both buttons end the process. When false, update
     * opens the store and cancel continues into the app.
     */
    public final void showUpdateDialog(final String title, final boolean forceExit, final OnActionTaken actionTaken) {
        final BaseActivity2 activity = BaseActivity2.getCurrentActivity();
        if (activity == null) return;
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle(activity.getString(ResourceIds.version_control_warning));
        alertDialog.setMessage(title);
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(ResourceIds.version_control_update),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int which) {
                        actionTaken.onActionTaken();
                        // openPlayStore starts the store and finishes the activity before any
                        // forced exit.
                        openPlayStore(activity);
                        if (forceExit) {
                            System.exit(0);
                        }
                    }
                });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(ResourceIds.version_control_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int which) {
                        actionTaken.onActionTaken();
                        if (forceExit) {
                            System.exit(0);
                        } else {
                            proceedToApp();
                        }
                    }
                });
        alertDialog.show();
    }

    public final void openPlayStore(BaseActivity2 activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The listing URL is built from the package name of PushManager's context, so that context
        // must be set.
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + PushManager.getInstance().context.getPackageName()));
        activity.startActivity(intent);
        activity.finish();
    }

}
