/*
 * Shows the settings screen: a change-password entry, a notifications entry and a choice between
 * English and Arabic. The listener passed to newInstance receives the title on every resume and is
 * notified on detach, which lets the host restore its toolbar title. setupFragment hides change
 * password for any login type other than normal, checks the radio button that matches the stored
 * language, and saves and applies a new language whenever the selection changes.
 */
package com.selnenia.justsport.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseFragment;
import com.selnenia.justsport.core.data.model.LoginType;
import com.selnenia.justsport.core.session.SessionManagement;
import com.selnenia.justsport.ui.account.CPActivity;
import com.selnenia.justsport.ui.home.interfaces.FragmentToolbarListener;
import com.selnenia.justsport.ui.home.notification.NotificationActivity;

public class SettingsFragment extends BaseFragment {
    @BindView(R.id.changePassword)
    public RelativeLayout changePassword;
    @BindView(R.id.languageRadio)
    public RadioGroup languageGroups;
    @BindView(R.id.english)
    public RadioButton englishRadio;
    @BindView(R.id.arabic)
    public RadioButton arabicRadio;
    public FragmentToolbarListener fragmentToolbarListener;

    /**
     * Used when the system recreates the fragment. The listener then stays null and the toolbar
     * calls are skipped.
     */
    public SettingsFragment() {
    }

    public SettingsFragment(FragmentToolbarListener fragmentToolbarListener) {
        this.fragmentToolbarListener = fragmentToolbarListener;
    }

    /**
     * The listener goes through the constructor, not the arguments bundle, which is left empty.
     */
    public static SettingsFragment newInstance(FragmentToolbarListener fragmentToolbarListener) {
        SettingsFragment fragment = new SettingsFragment(fragmentToolbarListener);
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_settings;
    }

    @OnClick(R.id.changePassword)
    public void onChangePasswordClick() {
        startActivity(new Intent(getActivity(), CPActivity.class));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // On detach the host is told to reset its title. The null check covers a recreated
        // instance that has no listener.
        if (fragmentToolbarListener != null)
            fragmentToolbarListener.onFragmentDestroyed();
    }

    @OnClick(R.id.notification)
    public void onNotificationClick() {
        startActivity(new Intent(getContext(), NotificationActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fragmentToolbarListener != null)
            fragmentToolbarListener.onFragmentCreated(getString(R.string.main_settings));
    }

    @Override
    public void setupFragment() {
        // Only normal logins keep the change-password entry; every other login type hides it.
        if (SessionManagement.getLoginType() != LoginType.NORMAL.getType())
            changePassword.setVisibility(View.GONE);
        // Any stored value other than "ar" leaves English checked.
        String language = SessionManagement.getLanguage();

        (language.equals("ar") ? arabicRadio : englishRadio).setChecked(true);

        // The listener is attached after the initial check, so restoring the stored language does
        // not trigger a save.
        languageGroups.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                String lang;
                switch (i) {
                    // default shares the English branch, so an unexpected id saves "en".
                    default:
                    case R.id.english: {
                        lang = "en";
                        break;
                    }
                    case R.id.arabic: {
                        lang = "ar";
                        break;
                    }
                }
                SessionManagement.saveLanguage(lang);
                // The language is read back from SessionManagement after saving and handed to the
                // base activity to apply.
                getBaseActivity().setLanguage(SessionManagement.getLanguage());
            }
        });
    }
}
