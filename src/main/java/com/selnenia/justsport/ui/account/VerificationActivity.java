/*
 * Handles the verification-code screen reached after registration. Proceed sends the trimmed code
 * together with the "Guid" extra. Resend asks for a new code by identifier for the normal login
 * type and by guid for the other types. After a successful verification, VERIFY_PHONE returns
 * RESULT_OK to its caller. Otherwise a stored user with an unexpired token goes to MainActivity,
 * and anyone else goes to LoginActivity. setupView must run before any click, because both
 * handlers read intent and loginType.
 */
package com.selnenia.justsport.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity;
import com.selnenia.justsport.core.data.model.LoginType;
import com.selnenia.justsport.core.data.model.requests.GuidRequest;
import com.selnenia.justsport.core.data.model.requests.member.ForgotPasswordRequest;
import com.selnenia.justsport.core.data.model.requests.member.VerifyRequest;
import com.selnenia.justsport.core.data.repositories.MemberRepo;
import com.selnenia.justsport.core.session.SessionManagement;
import com.selnenia.justsport.ui.account.viewmodel.VerificationViewModel;
import com.selnenia.justsport.ui.home.MainActivity;

public class VerificationActivity extends BaseActivity {

    @BindView(R.id.codeET)
    public EditText code;
    public VerificationViewModel verificationViewModel;
    public MemberRepo memberRepo;
    /**
     * Replaced in setupView by the "LoginType" extra. RegisterActivity passes NORMAL for plain
     * sign-ups and the social type otherwise.
     */
    public LoginType loginType = LoginType.NORMAL;
    public Intent intent;

    @Override
    public int getLayout() {
        return R.layout.activity_verification;
    }

    public void listenToEvents() {
        // Only a true value shows the dialog, and its empty completion action leaves the user on
        // this screen to enter the new code.
        verificationViewModel.getResendSuccessEvent().observe(this, resendSuccess -> {
            if (resendSuccess) {
                informUser(R.string.dialog_register, () -> {

                });
            }
        });
        verificationViewModel.getVerifySuccessEvent().observe(this, verifySuccess -> {
            if (verifySuccess) {
                informUser(R.string.dialog_verify, () -> {
                    if (loginType == LoginType.VERIFY_PHONE) {
                        setResult(Activity.RESULT_OK);
                    } else {
                        // The early return skips the finish() below, because finishAffinity has
                        // already closed this activity along with its task stack.
                        if (SessionManagement.getUser() != null && !SessionManagement.isAccessTokenExpired()) {
                            Intent intent = new Intent(VerificationActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finishAffinity();
                            return;
                        } else {
                            startActivity(new Intent(VerificationActivity.this, LoginActivity.class));
                        }
                    }
                    finish();
                });

            }
        });
    }

    @OnClick(R.id.resendCode)
    public void onResend() {
        // Comparison is by getType value, so any type whose value matches NORMAL resends by
        // identifier rather than by guid.
        if (loginType.getType() == LoginType.NORMAL.getType()) {
            ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest();
            forgotPasswordRequest.setIdentifier(intent.getStringExtra("Identifier"));
            verificationViewModel.resendMobile(forgotPasswordRequest);
        } else {
            GuidRequest guidRequest = new GuidRequest();
            guidRequest.setGuid(intent.getStringExtra("Guid"));
            verificationViewModel.resendMobileByGuid(guidRequest);
        }
    }

    @OnClick(R.id.proceed)
    public void onFPClick() {
        // An empty or whitespace-only code sends nothing and shows no message.
        String code = this.code.getText().toString().trim();
        if (!code.isEmpty()) {
            VerifyRequest verifyRequest = new VerifyRequest();
            verifyRequest.setCode(code);
            verifyRequest.setGuid(intent.getStringExtra("Guid"));
            verificationViewModel.verifyCode(verifyRequest);
        }
    }

    @Override
    public void setupView() {
        memberRepo = new MemberRepo();
        intent = getIntent();
        verificationViewModel = getAndSetBaseViewModel(VerificationViewModel.class);
        // The intent is stored first, because this line and both click handlers read extras from
        // it.
        loginType = (LoginType) intent.getSerializableExtra("LoginType");
        listenToEvents();
    }
}
