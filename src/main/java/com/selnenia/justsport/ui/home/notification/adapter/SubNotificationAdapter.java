/*
 * Shows the SettingDetail entries of one expanded header as switches, each checked when its value
 * is 1. Taps go to the callback set by NotificationAdapter, passing a null header, the detail at
 * the holder's current position and the switch. The value itself is not changed here. Only the
 * last row hides its divider.
 */
package com.selnenia.justsport.ui.home.notification.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnenia.justsport.R;

import app.push.notify.model.SettingDetail;

import java.util.List;

public class SubNotificationAdapter extends RecyclerView.Adapter<SubNotificationAdapter.SubNotificationHolder> {

    public List<SettingDetail> settingDetails;
    public NotificationAdapter.CallbackListener callback;

    @Override
    public SubNotificationAdapter.SubNotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_notification, parent, false);
        return new SubNotificationAdapter.SubNotificationHolder(v);
    }

    @Override
    public void onBindViewHolder(final SubNotificationHolder holder, final int position) {
        final SettingDetail item = settingDetails.get(position);
        holder.switchCompat.setText(item.name);
        holder.switchCompat.setChecked(item.value == 1);
        // Example: with 3 details only position 2 hides its border; the else branch restores
        // borders on reused holders.
        if (position == getItemCount() - 1) {
            holder.borderView.setVisibility(View.GONE);
        } else {
            holder.borderView.setVisibility(View.VISIBLE);
        }
        holder.switchCompat.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the row was bound, so a moved
            // row still reports its own detail.
            callback.onResult(null, settingDetails.get(holder.getAdapterPosition()), holder.switchCompat);
        });
    }

    @Override
    public int getItemCount() {
        return settingDetails.size();
    }

    /**
     * Stores the header's own details list, so values the view model writes into it appear on
     * rebind.
     */
    public void setArticleItems(List<SettingDetail> settingDetails) {
        this.settingDetails = settingDetails;
    }

    public void setCallback(NotificationAdapter.CallbackListener callback) {
        this.callback = callback;
    }

    public static class SubNotificationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sub_notification_border)
        public View borderView;
        @BindView(R.id.notification_switch)
        public SwitchCompat switchCompat;

        public SubNotificationHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
