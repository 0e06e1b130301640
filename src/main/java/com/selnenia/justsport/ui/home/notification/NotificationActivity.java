/*
 * Activity whose own work is placing one new NotificationFragment into the notificationContainer
 * view during onCreate. Its layout comes from getLayout and its setupView does nothing.
 */
package com.selnenia.justsport.ui.home.notification;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity;

public class NotificationActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_notification2;
    }

    @Override
    public void setupView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.notificationContainer, new NotificationFragment(),null);
        transaction.commit();
    }
}
