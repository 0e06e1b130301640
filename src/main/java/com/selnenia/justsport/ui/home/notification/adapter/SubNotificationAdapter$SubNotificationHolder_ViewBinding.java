/*
 * Binds the border view and the switch of a notification sub-category row into its holder, and
 * releases them on unbind. There is no base binding here, so unbind clears only these two fields
 * after guarding against a repeated call.
 */
package com.selnenia.justsport.ui.home.notification.adapter;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnenia.justsport.R;

/**
 * ButterKnife binding of a notification sub-category row, under the name ButterKnife looks up for
 * the nested holder class.
 */
public class SubNotificationAdapter$SubNotificationHolder_ViewBinding implements Unbinder {
    public SubNotificationAdapter.SubNotificationHolder target;

    public SubNotificationAdapter$SubNotificationHolder_ViewBinding(SubNotificationAdapter.SubNotificationHolder target, View source) {
        this.target = target;

        // borderView is a plain View looked up without a cast. The switch must be a SwitchCompat,
        // or the binding fails while it is being constructed.
        target.borderView = Utils.findRequiredView(source, R.id.sub_notification_border, "field 'borderView'");
        target.switchCompat = Utils.findRequiredViewAsType(source, R.id.notification_switch, "field 'switchCompat'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        SubNotificationAdapter.SubNotificationHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.borderView = null;
        target.switchCompat = null;
    }
}
