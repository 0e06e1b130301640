/*
 * Completes a password reset: the user enters the received code and a new password twice, and the
 * activity sends these to AccountViewModel together with the Identifier extra it was started with.
 * The resend button asks for a new code using the same identifier. After a successful change, a
 * dialog is shown, then LoginActivity starts and the task is cleared. setupView must run before
 * any click, because it stores the intent and the view model that the handlers read.
 */
package com.selnenia.justsport.ui.account;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity;
import com.selnenia.justsport.core.data.model.requests.member.ChangePasswordByCodeRequest;
import com.selnenia.justsport.core.data.model.requests.member.ForgotPasswordRequest;
import com.selnenia.justsport.ui.account.viewmodel.AccountViewModel;
import com.selnenia.justsport.utils.AppUtils;

public class ProceedFPActivity extends BaseActivity {

    // region Member Variables
    // View
    @BindView(R.id.codeET)
    public EditText code;

    @BindView(R.id.passwordEt)
    public EditText password;

    @BindView(R.id.secondPasswordEt)
    public EditText secondPassword;

    @BindView(R.id.resendCode)
    public Button resendCode;

    @BindView(R.id.confirm)
    public Button confirm;

    public Intent intent;

    public AccountViewModel accountViewModel;
    // endregion

    // region BaseActivity Member Methods

    @Override
    public int getLayout() {
        return R.layout.activity_proceed_fp;
    }

    @Override
    public void setupView() {
        accountViewModel = getAndSetBaseViewModel(AccountViewModel.class);
        intent = getIntent();

        listenToEvents();

    }

    public void listenToEvents() {
        accountViewModel.getCPByCodeSuccessEvent().observe(this, success -> {
            if (success) {
                // startActivity and finishAffinity run in the dialog's callback, so Back from the
                // new login screen does not return to the reset flow.
                informUser(R.string.dialog_cp, () -> {
                    startActivity(new Intent(ProceedFPActivity.this, LoginActivity.class));
                    finishAffinity();
                });
            }
        });

        accountViewModel.getFPSuccessEvent().observe(this, success -> {
            if (success) {
                informUser(R.string.dialog_register, () -> {

                });
            }
        });
    }

    // region Click Events

    @OnClick(R.id.resendCode)
    public void onResend() {
        ForgotPasswordRequest fpr = new ForgotPasswordRequest();
        // A missing Identifier extra yields null here, and that null is sent as is.
        fpr.setIdentifier(intent.getStringExtra("Identifier"));
        accountViewModel.forgotPassword(fpr);
    }

    @OnClick(R.id.confirm)
    public void onFPClick() {
        // All three inputs are trimmed, so spaces around a password are dropped before it is
        // validated and sent.
        String userCode = code.getText().toString().trim();
        String userPassword = password.getText().toString().trim();
        String userSecondPassword = secondPassword.getText().toString().trim();

        // An empty code or a failed AppUtils.validatePassword check returns with no request and no
        // feedback from this method.
        if (userCode.isEmpty() || !AppUtils.validatePassword(userPassword, userSecondPassword)) {
            return;
        }

        ChangePasswordByCodeRequest cpr = new ChangePasswordByCodeRequest();
        cpr.setCode(userCode);
        cpr.setPassword(userPassword);
        cpr.setIdentifier(intent.getStringExtra("Identifier"));
        accountViewModel.changePasswordByCode(cpr);
    }
    // endregion
    // endregion
}
