/*
 * Binds the notification list's RecyclerView into its fragment on top of the base fragment
 * binding, and clears it again. The constructor runs the base binding first and then looks up the
 * list by id, which ButterKnife fails on at once if the view is missing. unbind clears this
 * class's field before the base unbind runs.
 */
package com.selnenia.justsport.ui.home.notification;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseFragment_ViewBinding;

/**
 * ButterKnife binding of the notification settings list.
 */
public class NotificationFragment_ViewBinding extends BaseFragment_ViewBinding {
    public NotificationFragment target;

    public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notification_recycle_list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NotificationFragment target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
