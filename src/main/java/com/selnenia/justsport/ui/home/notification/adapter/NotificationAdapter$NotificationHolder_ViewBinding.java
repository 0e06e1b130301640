/*
 * Fills the seven view fields of a notification settings row from its item view and clears them on
 * unbind. The constructor keeps the holder in target and looks up each view by id, and ButterKnife
 * fails at once if a view is missing or has another type. unbind first takes the holder out of
 * target, so a second call throws, then nulls every field so the row's views are no longer held.
 */
package com.selnenia.justsport.ui.home.notification.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnenia.justsport.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * ButterKnife binding of a notification settings row, under the name ButterKnife looks up for the
 * nested holder class.
 */
public class NotificationAdapter$NotificationHolder_ViewBinding implements Unbinder {
    public NotificationAdapter.NotificationHolder target;

    public NotificationAdapter$NotificationHolder_ViewBinding(NotificationAdapter.NotificationHolder target, View source) {
        this.target = target;

        // containerView and borderView need only be a View, so they are looked up without a type
        // check; the other five are cast to their declared class.
        target.containerView = Utils.findRequiredView(source, R.id.rlCategoryMenu, "field 'containerView'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notification_recycle, "field 'recyclerView'", RecyclerView.class);
        target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.notification_expandable, "field 'expandableLayout'", ExpandableLayout.class);
        target.menuItemIcon = Utils.findRequiredViewAsType(source, R.id.notification_menuItemIcon, "field 'menuItemIcon'", ImageView.class);
        target.borderView = Utils.findRequiredView(source, R.id.notification_border, "field 'borderView'");
        target.titleView = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'titleView'", TextView.class);
        target.switchCompat = Utils.findRequiredViewAsType(source, R.id.main_notification_switch, "field 'switchCompat'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        NotificationAdapter.NotificationHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the null check above catches any repeated
        // unbind.
        this.target = null;

        target.containerView = null;
        target.recyclerView = null;
        target.expandableLayout = null;
        target.menuItemIcon = null;
        target.borderView = null;
        target.titleView = null;
        target.switchCompat = null;
    }
}
