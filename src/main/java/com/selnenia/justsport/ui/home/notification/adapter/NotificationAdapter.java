/*
 * Binds one row per SettingHeadersCustom: a header without details is a switch, and a header with
 * details is a title that expands into a nested SubNotificationAdapter list. Which views show
 * depends on disable, isMaster and whether details exist. isExpanded lives on the item and is
 * flipped by row taps, which then rebind that position. Switch taps at both levels reach
 * CallbackListener.onResult: top-level switches pass the header, nested ones pass a null header
 * plus the SettingDetail. The list must be set before the RecyclerView asks for items, because
 * getItemCount reads it directly.
 */
package com.selnenia.justsport.ui.home.notification.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnenia.justsport.R;

import app.push.notify.model.SettingDetail;

import java.util.ArrayList;

import net.cachapa.expandablelayout.ExpandableLayout;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {

    public ArrayList<SettingHeadersCustom> settingHeaders;
    /**
     * Rotations for the expand icon, loaded together on the first bind and shared by all rows.
     */
    public Animation expandAnimation;
    public Animation collapseAnimation;
    public CallbackListener callbackListener;

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_notification, parent, false);
        return new NotificationHolder(v);
    }

    @Override
    public void onBindViewHolder(final NotificationHolder holder, int position) {
        if (collapseAnimation == null) {
            expandAnimation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.rotation_expand);
            collapseAnimation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.rotation_collapse);
        }

        final SettingHeadersCustom item = settingHeaders.get(position);
        // A disabled non-master header with details is shown as a title with its icon, and is
        // forced closed.
        if (item.disable && !item.settingHeader.isMaster && item.settingHeader.details.size() > 0) {
            if (holder.expandableLayout.isExpanded()) {
                holder.expandableLayout.collapse();
            }
            holder.titleView.setText(item.settingHeader.name);
            holder.menuItemIcon.setVisibility(View.VISIBLE);
            holder.switchCompat.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.VISIBLE);
        } else if (item.disable && !item.settingHeader.isMaster) {
            holder.menuItemIcon.setVisibility(View.INVISIBLE);
            holder.switchCompat.setVisibility(View.VISIBLE);
            holder.switchCompat.setText(item.settingHeader.name);
            holder.titleView.setVisibility(View.GONE);
            holder.switchCompat.setChecked(item.settingHeader.value == 1);
            holder.switchCompat.setTextColor(holder.borderView.getContext().getResources().getColor(R.color.grey));
        } else if (item.settingHeader.details.size() == 0) {
            holder.menuItemIcon.setVisibility(View.INVISIBLE);
            holder.switchCompat.setVisibility(View.VISIBLE);
            holder.switchCompat.setText(item.settingHeader.name);
            holder.titleView.setVisibility(View.GONE);
            holder.switchCompat.setChecked(item.settingHeader.value == 1);
            holder.switchCompat.setOnClickListener(view -> {
                SettingHeadersCustom item1 = settingHeaders.get(holder.getAdapterPosition());
                callbackListener.onResult(item, null, holder.switchCompat);
            });
        } else {
            holder.menuItemIcon.setVisibility(View.VISIBLE);
            holder.switchCompat.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(item.settingHeader.name);
        }

        // Enabled rows that are not expanded show the border. The collapse rotation plays only for
        // rows that have details. A master row counts as enabled here, so its taps always toggle.
        boolean enabled = !item.disable || item.settingHeader.isMaster;
        // Because holders are recycled, binding an item with isExpanded false closes any layout
        // left open by a previous item.
        if (!item.isExpanded && enabled) {
            if (holder.expandableLayout.isExpanded()) {
                holder.expandableLayout.collapse();
                if (item.settingHeader.details.size() != 0) {
                    holder.menuItemIcon.startAnimation(collapseAnimation);
                }
            }
            holder.borderView.setVisibility(View.VISIBLE);
        } else {
            if (enabled) {
                // Expanding builds a fresh nested adapter on each bind. Its taps are passed on
                // with a null header, so the view model toggles the detail instead of the header.
                final SettingHeadersCustom item1 = settingHeaders.get(holder.getAdapterPosition());
                SubNotificationAdapter subItem = new SubNotificationAdapter();
                subItem.setCallback((header, detail, compat) -> callbackListener.onResult(null, detail, compat));

                holder.recyclerView.setAdapter(subItem);
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.recyclerView.getContext()));
                subItem.setArticleItems(item1.settingHeader.details);

                if (!holder.expandableLayout.isExpanded()) {
                    holder.expandableLayout.expand();
                }
                if (item.settingHeader.details.size() != 0) {
                    holder.menuItemIcon.startAnimation(expandAnimation);
                }
                holder.borderView.setVisibility(View.GONE);
            }
        }

        // Master rows always keep an active switch and black text, and toggle expansion on tap,
        // even while disable is set.
        if (item.settingHeader.isMaster) {
            holder.switchCompat.setEnabled(true);
            holder.titleView.setTextColor(holder.borderView.getContext().getResources().getColor(R.color.black));
            holder.switchCompat.setTextColor(holder.borderView.getContext().getResources().getColor(R.color.black));
            holder.itemView.setOnClickListener(view -> {
                item.isExpanded = !item.isExpanded;
                notifyItemChanged(holder.getAdapterPosition());
            });
        } else if (item.disable) {
            // Listeners are cleared because a reused holder may still carry those set for an
            // enabled row.
            holder.itemView.setOnClickListener(null);
            holder.switchCompat.setOnClickListener(null);
            holder.switchCompat.setEnabled(false);
            holder.titleView.setTextColor(holder.borderView.getContext().getResources().getColor(R.color.grey2));
            holder.switchCompat.setTextColor(holder.borderView.getContext().getResources().getColor(R.color.grey2));
        } else {
            holder.titleView.setTextColor(holder.borderView.getContext().getResources().getColor(R.color.black));
            holder.switchCompat.setTextColor(holder.borderView.getContext().getResources().getColor(R.color.black));
            holder.switchCompat.setEnabled(true);
            holder.itemView.setOnClickListener(view -> {
                item.isExpanded = !item.isExpanded;
                notifyItemChanged(holder.getAdapterPosition());
            });
        }
    }


    @Override
    public int getItemCount() {
        // setArticleItems must run first, since the list field starts null.
        return settingHeaders.size();
    }


    public ArrayList<SettingHeadersCustom> getSettingHeaders() {
        return settingHeaders;
    }

    /**
     * Keeps the caller's list itself, so values the view model changes in it appear on the next
     * bind. notifyDataSetChanged is left to the caller.
     */
    public void setArticleItems(ArrayList<SettingHeadersCustom> settingHeaders) {
        this.settingHeaders = settingHeaders;
    }

    public void setCallbackListener(CallbackListener callback) {
        this.callbackListener = callback;
    }

    /**
     * Receives switch taps: item is set for top-level switches and detail for nested ones. The
     * tapped switch is passed too, so its state can be reverted later.
     */
    public interface CallbackListener {
        void onResult(final SettingHeadersCustom item, SettingDetail detail, SwitchCompat switchCompat);
    }

    /**
     * Views of one header row, bound from item_notification by ButterKnife.
     */
    public static class NotificationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlCategoryMenu)
        public View containerView;
        @BindView(R.id.notification_recycle)
        public RecyclerView recyclerView;
        @BindView(R.id.notification_expandable)
        public ExpandableLayout expandableLayout;
        @BindView(R.id.notification_menuItemIcon)
        public ImageView menuItemIcon;
        @BindView(R.id.notification_border)
        public View borderView;
        @BindView(R.id.notification_title)
        public TextView titleView;
        @BindView(R.id.main_notification_switch)
        public SwitchCompat switchCompat;


        public NotificationHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
