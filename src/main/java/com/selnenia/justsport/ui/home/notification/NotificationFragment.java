/*
 * Lists the push-setting headers in a RecyclerView and forwards switch taps to
 * NotificationViewModel. Each list the view model publishes gets a fresh NotificationAdapter with
 * this fragment as its callback. onResult remembers the tapped switch before asking for the
 * update, and a value later sent on updateViewOnError resets that switch's checked state. While
 * progress is shown, the activity window ignores touches.
 */
package com.selnenia.justsport.ui.home.notification;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseFragment;
import com.selnenia.justsport.ui.home.notification.adapter.NotificationAdapter;
import com.selnenia.justsport.ui.home.notification.adapter.SettingHeadersCustom;

import app.push.notify.model.SettingDetail;

public class NotificationFragment extends BaseFragment implements NotificationAdapter.CallbackListener {

    @BindView(R.id.notification_recycle_list)
    public RecyclerView recyclerView;
    public NotificationViewModel notificationViewModel;
    /**
     * Switch from the latest onResult call; it is the only switch corrected when an update fails.
     */
    public SwitchCompat currentClicked;
    public NotificationAdapter notificationAdapter;

    public NotificationFragment() {
    }

    @Override
    public int getLayout() {
        return R.layout.activity_notification;
    }

    @Override
    public void setupFragment() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        notificationViewModel = getAndSetBaseViewModel(NotificationViewModel.class);
        // The adapter and layout manager are rebuilt on every emission, so expansion state
        // survives only because it is kept on the items themselves.
        notificationViewModel.getRes().observe(this, notificationList -> {
            notificationAdapter = new NotificationAdapter();
            notificationAdapter.setCallbackListener(NotificationFragment.this);
            recyclerView.setAdapter(notificationAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            notificationAdapter.setArticleItems(notificationList);
            notificationAdapter.notifyDataSetChanged();
        });

        notificationViewModel.getUpdateViewOnError().observe(this, os ->
                updateViewIfExists(os)
        );
    }

    private void updateViewIfExists(Integer unCheck) {
        if (currentClicked != null) {
            // The view model sends back the restored value: 1 re-checks the switch, any other
            // value unchecks it.
            currentClicked.setChecked(unCheck == 1);
        }
    }

    @Override
    public void onResult(SettingHeadersCustom item, SettingDetail settingDetail, SwitchCompat switchCompat) {
        // Stored before the request starts so that the failure path knows which switch to revert.
        this.currentClicked = switchCompat;
        notificationViewModel.updateSetting(item, settingDetail);
    }

    @Override
    public void setProgressBar(boolean visibility) {
        super.setProgressBar(visibility);
        if (getActivity() == null) return;
        if (visibility) {
            // Touches are blocked while a request runs, so a second toggle cannot start before the
            // first one settles.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
