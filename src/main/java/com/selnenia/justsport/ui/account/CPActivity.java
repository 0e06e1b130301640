/*
 * Change-password screen. setupView obtains the view model and then subscribes to its success
 * event, so the model exists before observe is called. A click on confirm trims the three fields
 * and checks the new password and its confirmation. It then sends the old password, the new one
 * and the stored user's GUID through the view model. A true success event shows a dialog whose
 * action closes the screen.
 */
package com.selnenia.justsport.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity;
import com.selnenia.justsport.core.data.model.requests.member.ChangePasswordRequest;
import com.selnenia.justsport.core.session.SessionManagement;
import com.selnenia.justsport.ui.account.viewmodel.AccountViewModel;
import com.selnenia.justsport.utils.AppUtils;

public class CPActivity extends BaseActivity {




    public AccountViewModel accountViewModel;

    @BindView(R.id.oldPasswordET)
    public EditText oldPassword;

    @BindView(R.id.passwordEt)
    public EditText password;

    @BindView(R.id.secondPasswordEt)
    public EditText secondPassword;

    @BindView(R.id.wrongPassword)
    public TextView wrongPassword;

    @BindView(R.id.wrongSecondPassword)
    public TextView wrongSecondPassword;

    @Override
    public int getLayout() {
        return R.layout.activity_cp;
    }

    public void listenToEvents() {
        accountViewModel.getCPSuccessEvent().observe(this, (Boolean isSuccess) -> {
                // A false event is ignored here, leaving the screen open.
                if (isSuccess) {
                    informUser(R.string.dialog_cp, ()-> finish());
                }
        });
    }

    @OnClick(R.id.confirm)
    public void onCPClick(){
        String oldPasswordText = oldPassword.getText().toString().trim();
        String passwordText = password.getText().toString().trim();
        String secondPasswordText = secondPassword.getText().toString().trim();
        // Only the new password and its confirmation are checked; the old one is sent as typed,
        // apart from trimming.
        if (validatePassword(passwordText, secondPasswordText)){
            ChangePasswordRequest changePasswordRequest= new ChangePasswordRequest();
            changePasswordRequest.setOldPassword(oldPasswordText);
            changePasswordRequest.setNewPassword(passwordText);
            // Needs a User stored in the session; it is read from the same stored entry as the
            // Session.
            changePasswordRequest.setGuid(SessionManagement.getUser().getGuid());
            accountViewModel.changePassword(changePasswordRequest);
        }
    }


    @Override
    public void setupView() {
        accountViewModel= getAndSetBaseViewModel(AccountViewModel.class);
        listenToEvents();
    }

    /**
     * Returns true only for code 1, after hiding both error labels; any other unlisted code
     * returns false and leaves the labels as they were.
     */
    public boolean validatePassword(String password, String confirmPassword) {
        switch (AppUtils.validatePasswords(password, confirmPassword)) {
            case -2:
                // the new password itself is rejected
                wrongSecondPassword.setVisibility(View.GONE);
                wrongPassword.setVisibility(View.VISIBLE);
                return false;
            case -1:
                // the confirmation is rejected
                wrongPassword.setVisibility(View.GONE);
                wrongSecondPassword.setVisibility(View.VISIBLE);
                return false;
            case 1:
                wrongPassword.setVisibility(View.GONE);
                wrongSecondPassword.setVisibility(View.GONE);
                return true;
            default:
                return false;
        }

    }

}
