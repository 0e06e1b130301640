/*
 * Runs the sign-in screen: email or phone with a password, Facebook, Google, or an anonymous skip,
 * each ending in a call on LoginViewModel. Results come back through two events observed from
 * setupView. One is a plain success flag that opens MainActivity. The other is a user/verified
 * pair that leads to verification, phone registration or the home screen. The social callbacks
 * store the returned profile in sUser before signing in, so the registration branch can pass it
 * on. SecurePreferences is cleared before every password or anonymous sign-in.
 */
package com.selnenia.justsport.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity;
import com.selnenia.justsport.core.data.db.SecurePreferences;
import com.selnenia.justsport.core.data.model.LoginType;
import com.selnenia.justsport.core.data.model.requests.member.SignInRequest;
import com.selnenia.justsport.core.data.model.ui.member.SocialUser;
import com.selnenia.justsport.core.data.model.ui.member.User;
import com.selnenia.justsport.ui.account.viewmodel.LoginViewModel;
import com.selnenia.justsport.ui.home.MainActivity;
import com.selnenia.justsport.utils.AnalyticsUtils;
import com.selnenia.justsport.utils.AndroidUtils;
import com.selnenia.justsport.utils.SocialMediaUIHandler;
import com.hbb20.CountryCodePicker;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import org.parceler.Parcels;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "";

    // region Member Variables
    // View
    @BindView(R.id.register)
    public Button register;

    @BindView(R.id.forgetPassword)
    public Button forgetPassword;

    @BindView(R.id.facebookLogin)
    public Button facebookLogin;

    @BindView(R.id.gmailLogin)
    public Button gmailLogin;

    @BindView(R.id.skip)
    public Button skip;

    @BindView(R.id.emailPhoneEt)
    public EditText emailPhone;

    @BindView(R.id.passwordEt)
    public EditText password;

    @BindView(R.id.code)
    public CountryCodePicker code;

    /**
     * Holds the last profile returned by a Facebook or Google callback and stays null until one
     * returns a profile; it is parceled into the RegisterActivity intent when a social user has no
     * phone number.
     */
    public SocialUser sUser = null;
    // endregion

    public SocialMediaUIHandler smHandler;

    // Google
    public GoogleSignInClient mGoogleSignInClient;

    public LoginViewModel loginViewModel;

    // region BaseActivity Member Methods

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void setupView() {
        smHandler = new SocialMediaUIHandler(this);
        // listenToEvents reads this view model, so it must be assigned first.
        loginViewModel = getAndSetBaseViewModel(LoginViewModel.class);

        listenToEvents();
    }

    private void listenToEvents() {
        loginViewModel.getLoginSuccessEvent().observe(this, isLoggedIn -> {
            if (isLoggedIn) {
                Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
                // CLEAR_TOP together with finishAffinity removes this screen and the activities
                // below it in the task, so Back from MainActivity does not return to login.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                finishAffinity();
            }
        });

        loginViewModel.getLoginEvent().observe(this, loginPair -> {
            if (loginPair != null) {
                User u = loginPair.first;
                // The pair's second value is read as "already verified"; false means the user is
                // sent to VerificationActivity.
                boolean needsVerification = !loginPair.second;

                AnalyticsUtils.firebaseAnalytics.setUserProperty("user_guid", u.getGuid());

                // NORMAL logins skip the phone-number check, so for them the only choice is
                // verification or home.
                if (u.getLoginType() == LoginType.NORMAL.getType()) {
                    if (needsVerification) {
                        Intent verificationIntent = new Intent(LoginActivity.this, VerificationActivity.class);
                        verificationIntent.putExtra("Guid", u.getGuid());
                        verificationIntent.putExtra("Identifier", u.getIdentity());
                        verificationIntent.putExtra("LoginType", LoginType.NORMAL);
                        startActivity(verificationIntent);
                    } else {
                        Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mainIntent);
                        finishAffinity();
                    }
                } else {
                    if (needsVerification) {
                        Intent verificationIntent = new Intent(LoginActivity.this, VerificationActivity.class);
                        verificationIntent.putExtra("Guid", u.getGuid());
                        verificationIntent.putExtra("Identifier", u.getIdentity());
                        // Any social type other than Facebook is sent as GMAIL: a Facebook type
                        // yields FACEBOOK and every other value yields GMAIL.
                        verificationIntent.putExtra("LoginType", (u.getLoginType() == LoginType.FACEBOOK.getType()) ? LoginType.FACEBOOK : LoginType.GMAIL);
                        startActivity(verificationIntent);
                    } else {
                        // A verified social user without a phone number goes to RegisterActivity,
                        // which receives the stored sUser wrapped with Parceler alongside the ids.
                        if (!u.getHasMobile()) {
                            Intent regByPhoneIntent = new Intent(LoginActivity.this, RegisterActivity.class);
                            regByPhoneIntent.putExtra("Guid", u.getGuid());
                            regByPhoneIntent.putExtra("ProfileGuid", u.getProfileGuid());
                            regByPhoneIntent.putExtra("Identifier", u.getIdentity());
                            regByPhoneIntent.putExtra("LoginType", (u.getLoginType() == LoginType.FACEBOOK.getType()) ? LoginType.FACEBOOK : LoginType.GMAIL);
                            regByPhoneIntent.putExtra("SocialUser", Parcels.wrap(sUser));
                            startActivity(regByPhoneIntent);
                        } else {
                            Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(mainIntent);
                            finishAffinity();
                        }
                    }
                }
            }
        });
    }

    // region Click Events

    @OnClick(R.id.register)
    public void onRegisterClick() {
        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
        intent.putExtra("LoginType", LoginType.NORMAL);
        startActivity(intent);
    }

    @OnClick(R.id.forgetPassword)
    public void onFPClick() {
        Intent intent = new Intent(LoginActivity.this, FPActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.facebookLogin)
    public void onFBLoginClick() {
        // A null profile is ignored: sUser keeps its earlier value and no sign-in request is sent.
        smHandler.onFacebookClicked(data -> {
            if (data != null) {
                sUser = data;
                SignInRequest sir = new SignInRequest();
                sir.setIdentity(data.getIdentity());
                sir.setPrivatekey(data.getPrivatekey());
                sir.setType(data.getLoginType());
                loginViewModel.signIn(sir);
            }
        });
    }

    @OnClick(R.id.gmailLogin)
    public void onGmailLoginClick() {
        smHandler.onGoogleClicked(data -> {
            if (data != null) {
                sUser = data;
                SignInRequest sir = new SignInRequest();
                sir.setIdentity(data.getIdentity());
                sir.setPrivatekey(data.getPrivatekey());
                // Same flow as Facebook; the login type comes from the returned profile rather
                // than being fixed here.
                sir.setType(data.getLoginType());
                loginViewModel.signIn(sir);
            }
        });
    }

    @OnClick(R.id.ccpArrow)
    public void onCCPArrow() {
        code.launchCountrySelectionDialog();
    }

    @OnClick(R.id.login)
    public void onLoginClick() {
        // Both fields must be non-empty; otherwise the click does nothing and no message is shown.
        if (!TextUtils.isEmpty(emailPhone.getText().toString()) && !TextUtils.isEmpty(password.getText().toString())) {
            SignInRequest signInRequest = new SignInRequest();
            signInRequest.setIdentity(emailPhone.getText().toString());
            signInRequest.setPrivatekey(password.getText().toString());
            signInRequest.setType(LoginType.NORMAL.getType());
            // The country ISO code selected in the picker is sent with every password sign-in,
            // whether the identity typed is an email or a phone number.
            signInRequest.setCountryIso(code.getSelectedCountryNameCode());
            // Cleared before each password sign-in, as it is for skip and for the ARG_SKIP start.
            SecurePreferences.clear();
            loginViewModel.signIn(signInRequest);
        }
    }

    @OnClick(R.id.skip)
    public void onSkipClick() {
        SecurePreferences.clear();
        loginViewModel.signInAnonymous();
    }

    // endregion
    // endregion

    // region Activity Override Methods

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Sign In Anonymously
        if (getIntent().getBooleanExtra("ARG_SKIP", false)) {
            SecurePreferences.clear();
            loginViewModel.signInAnonymous();
        } else {
            findViewById(R.id.splashView).setVisibility(View.GONE);
        }
        // Runs on every create, including the ARG_SKIP path.
        AndroidUtils.setLanguageCountryCode(code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to smHandler, whatever its request code.
        smHandler.registerForActivityResult(requestCode, resultCode, data);
        if (requestCode == LoginType.GMAIL.getType()) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        smHandler.getLastSignedInAccount();
    }
    // endregion
}
