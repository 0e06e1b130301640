/*
 * Runs the registration screen: it collects name, email, phone and, for the normal login type, a
 * password, validates them, and submits either a sign-up request or a social profile update
 * through RegisterViewModel. setupView links the phone field to the country picker, gets the view
 * model, keeps the launching intent, shapes the form by login type and subscribes to success
 * events. Those steps must stay in that order, because handleRegisterType reads registerIntent and
 * listenToEvents uses registerViewModel. A success event shows a dialog and then opens
 * VerificationActivity. The skip button signs in anonymously and exchanges the refresh token,
 * which ends on MainActivity or LoginActivity.
 */
package com.selnenia.justsport.ui.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity;
import com.selnenia.justsport.core.data.model.LoginType;
import com.selnenia.justsport.core.data.model.requests.member.Profile;
import com.selnenia.justsport.core.data.model.requests.member.ProfileRequest;
import com.selnenia.justsport.core.data.model.requests.member.ProfileTag;
import com.selnenia.justsport.core.data.model.requests.member.RefreshTokenRequest;
import com.selnenia.justsport.core.data.model.requests.member.SignUpRequest;
import com.selnenia.justsport.core.data.model.requests.member.UpdateProfile;
import com.selnenia.justsport.core.data.model.requests.member.UpdateProfileRequest;
import com.selnenia.justsport.core.data.model.ui.member.SocialUser;
import com.selnenia.justsport.core.data.model.ui.member.User;
import com.selnenia.justsport.ui.account.viewmodel.RegisterViewModel;
import com.selnenia.justsport.ui.home.MainActivity;
import com.selnenia.justsport.utils.AndroidUtils;
import com.selnenia.justsport.utils.AppUtils;
import com.selnenia.justsport.utils.views.JSToolbar;
import com.hbb20.CountryCodePicker;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.registerTitle)
    public TextView registerTitle;
    @BindView(R.id.fullNameEt)
    public EditText fullName;
    @BindView(R.id.secondPasswordEt)
    public EditText secondPassword;
    @BindView(R.id.passwordEt)
    public EditText password;
    @BindView(R.id.passwordLayout)
    public ConstraintLayout passwordLayout;
    @BindView(R.id.register)
    public Button register;
    @BindView(R.id.wrongFullName)
    public TextView wrongFullName;
    @BindView(R.id.wrongPhone)
    public TextView wrongPhone;
    @BindView(R.id.wrongPassword)
    public TextView wrongPassword;
    @BindView(R.id.wrongSecondPassword)
    public TextView wrongSecondPassword;
    @BindView(R.id.wrongEmailPhone)
    public TextView wrongEmailPhone;
    @BindView(R.id.emailPhoneEt)
    public EditText email;
    @BindView(R.id.code)
    public CountryCodePicker code;
    @BindView(R.id.phoneEt)
    public EditText phone;
    @BindView(R.id.toolbar)
    public JSToolbar toolbar;
    @BindView(R.id.skip)
    public Button btnSkip;
    @BindView(R.id.ccpArrow)
    public ImageView ccpArrow;
    public RegisterViewModel registerViewModel;
    public Intent registerIntent;
    /**
     * Starts as NORMAL and is replaced by the "LoginType" intent extra in handleRegisterType. It
     * decides both which form sections show and which request onRegisterClick sends.
     */
    public LoginType loginType = LoginType.NORMAL;

    @Override
    public int getLayout() {
        return R.layout.activity_register;
    }

    /**
     * Unwraps the "SocialUser" parcel from the launching intent anew on every call.
     * Objects.requireNonNull throws NullPointerException when the extra is absent, so this is only
     * reached for non-normal login types.
     */
    public SocialUser getSocialUser() {
        return Parcels.unwrap(Objects.requireNonNull(registerIntent.getParcelableExtra("SocialUser")));
    }

    /**
     * A null intent leaves the default NORMAL form untouched. Otherwise the title shows only when
     * the login type supplies a string resource, and the password section shows only when the type
     * asks for it.
     */
    public void handleRegisterType(Intent intent) {
        if (intent != null) {
            loginType = (LoginType) intent.getSerializableExtra("LoginType");
            if (loginType.getTitle() != null) {
                registerTitle.setText(getResources().getString(loginType.getTitle()));
                registerTitle.setVisibility(View.VISIBLE);
            } else
                registerTitle.setVisibility(View.GONE);
            if (loginType.isShowPassword())
                passwordLayout.setVisibility(View.VISIBLE);
            else
                passwordLayout.setVisibility(View.GONE);
            // For social types, name and email are pre-filled from the social user. A pre-filled
            // email is made non-focusable and greyed, so the user cannot change the address the
            // provider gave.
            if (loginType.getType() != LoginType.NORMAL.getType()) {
                if (!TextUtils.isEmpty(getSocialUser().getName()))
                    fullName.setText(getSocialUser().getName());
                if (!TextUtils.isEmpty(getSocialUser().getEmail())) {
                    email.setText(getSocialUser().getEmail());
                    email.setFocusable(false);
                    email.setTextColor(getResources().getColor(R.color.grey4));
                }
            }
        }
    }

    @OnClick(R.id.skip)
    public void onBtnSkip() {
        // The callback casts the anonymous sign-in result to User and hands its refresh token to
        // refreshToken, which decides where the app goes next.
        registerViewModel.signInAnonymous(user -> refreshToken(((User) user).getRefreshToken()));
    }

    @OnClick(R.id.ccpArrow)
    public void onCCPArrow() {
        code.launchCountrySelectionDialog();
    }

    @OnClick(R.id.register)
    public void onRegisterClick() {
        String mobileValue = phone.getText().toString();
        String emailValue = email.getText().toString();
        String fullNameValue = fullName.getText().toString();
        // Each validator is called before its && operand, so all error labels are refreshed on
        // every click, while the flags accumulate. isMobileValid is true only if name, email and
        // phone all pass. Example: empty name with valid email and phone shows only wrongFullName,
        // yet isMobileValid ends false.
        boolean isValid = validateName(fullNameValue);
        boolean isEmailValid = validateEmail(emailValue) && isValid;
        boolean isMobileValid = validatePhone() && isEmailValid;
        // Normal sign-up also requires the password pair. The request carries three profile
        // entries, the phone text as identity, the password as private key, the device MCC, type
        // 1, role "GUEST" and the picker's country ISO code.
        if (loginType.getType() == LoginType.NORMAL.getType()) {
            String password = this.password.getText().toString();
            String passwordConfirm = secondPassword.getText().toString();
            isValid = validatePassword(password, passwordConfirm) && isMobileValid;
            if (isValid) {
                SignUpRequest signUpRequest = new SignUpRequest();
                ProfileRequest profileRequest = new ProfileRequest();
                Profile name = new Profile(ProfileTag.FIRSTNAME.name(), fullNameValue, true);
                Profile mobile = new Profile(ProfileTag.MOBILE.name(), mobileValue, true);
                Profile emailProfile = new Profile(ProfileTag.EMAIL_PERSONAL.name(), emailValue, true);

                profileRequest.setProfile(new ArrayList<>(Arrays.asList(name, mobile, emailProfile)));
                profileRequest.setIdentity(mobileValue);
                profileRequest.setPrivatekey(password);
                profileRequest.setMCC(AndroidUtils.getMCC(RegisterActivity.this));
                profileRequest.setType(1);
                profileRequest.setRole("GUEST");
                profileRequest.setCountryIso(code.getSelectedCountryNameCode());
                signUpRequest.setProfile(profileRequest);
                // The callback only shows the response message. Moving on to verification happens
                // through the sign-up success event observed in listenToEvents.
                registerViewModel.signUp(signUpRequest, baseResponse -> informUser(baseResponse.getMessage()));
            }
        } else if (isMobileValid) {
            String guid = registerIntent.getStringExtra("Guid");
            String profileGuid = registerIntent.getStringExtra("ProfileGuid");
            String identifier = registerIntent.getStringExtra("Identifier");

            UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
            UpdateProfile updateProfile = new UpdateProfile();
            Profile name = new Profile(ProfileTag.FIRSTNAME.name(), fullNameValue, true);
            Profile mobile = new Profile(ProfileTag.MOBILE.name(), mobileValue, true);
            Profile emailProfile = new Profile(ProfileTag.EMAIL_PERSONAL.name(), emailValue, true);
            updateProfile.setProfile(new ArrayList<>(Arrays.asList(name, mobile, emailProfile)));
            updateProfile.setGuid(profileGuid);
            updateProfileRequest.setProfile(updateProfile);
            // This callback always shows the fixed text "Signing up failed" and ignores the
            // response content.
            registerViewModel.signUpSocial(updateProfileRequest, guid, identifier, response -> informUser("Signing up failed"));
        }
    }

    /**
     * Both observers ignore null values, show dialog_register, and only after the dialog completes
     * start VerificationActivity with guid and identity, then finish this screen. The normal path
     * always passes LoginType.NORMAL, while the social path passes the current loginType, which
     * VerificationActivity uses to choose how to resend the code.
     */
    public void listenToEvents() {
        registerViewModel.getSignUpSuccessEvent().observe(this, signUpResponse -> {
            if (signUpResponse != null) {
                informUser(R.string.dialog_register, () -> {
                    Intent intent = new Intent(RegisterActivity.this, VerificationActivity.class);
                    intent.putExtra("Guid", signUpResponse.getGuid());
                    intent.putExtra("Identifier", signUpResponse.getIdentity());
                    intent.putExtra("LoginType", LoginType.NORMAL);
                    startActivity(intent);
                    finish();
                });
            }
        });
        registerViewModel.getSignUpSocialSuccessEvent().observe(this, signUpResponse -> {
            if (signUpResponse != null) {
                informUser(R.string.dialog_register, () -> {
                    Intent intent = new Intent(RegisterActivity.this, VerificationActivity.class);
                    intent.putExtra("Guid", signUpResponse.getGuid());
                    intent.putExtra("Identifier", signUpResponse.getIdentity());
                    intent.putExtra("LoginType", loginType);
                    startActivity(intent);
                    finish();
                });
            }
        });
    }

    /**
     * On success the response data is converted with ConvertToUser and MainActivity opens. On
     * error LoginActivity opens. Both paths call finishAffinity, so no earlier account screens
     * remain behind the new one.
     */
    public void refreshToken(String token) {
        RefreshTokenRequest refreshTokenRequest = new RefreshTokenRequest();
        refreshTokenRequest.setRefreshToken(token);
        memberRepo.refreshToken(response -> {
            response.getData().ConvertToUser();
            startActivity(new Intent(RegisterActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finishAffinity();

        }, error -> {
            startActivity(new Intent(RegisterActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finishAffinity();
        }, refreshTokenRequest);
    }

    @Override
    public void setupView() {
        // Registering the phone field lets the picker judge the typed number against the selected
        // country, which is what validatePhone relies on.
        code.registerCarrierNumberEditText(phone);
        registerViewModel = getAndSetBaseViewModel(RegisterViewModel.class);
        registerIntent = getIntent();
        handleRegisterType(registerIntent);
        listenToEvents();
        AndroidUtils.setLanguageCountryCode(code);
    }

    public boolean validateEmail(String email) {
        if (AppUtils.validateEmail(email, false)) {
            wrongEmailPhone.setVisibility(View.GONE);
            return true;
        } else {
            wrongEmailPhone.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * Only emptiness is checked, so a single space counts as a valid name.
     */
    public boolean validateName(String name) {
        if (name.length() > 0) {
            wrongFullName.setVisibility(View.GONE);
            return true;
        } else {
            wrongFullName.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * Maps the result code of AppUtils.validatePasswords onto the two error labels. Only 1 passes,
     * and it clears both labels.
     */
    public boolean validatePassword(String password, String secondPassword) {
        int valid = AppUtils.validatePasswords(password, secondPassword);
        switch (valid) {
            case -1:
                // only the confirmation field is flagged
                wrongPassword.setVisibility(View.GONE);
                wrongSecondPassword.setVisibility(View.VISIBLE);
                return false;
            case -2:
                // only the password field is flagged
                wrongSecondPassword.setVisibility(View.GONE);
                wrongPassword.setVisibility(View.VISIBLE);
                return false;
            case 1:
                wrongPassword.setVisibility(View.GONE);
                wrongSecondPassword.setVisibility(View.GONE);
                return true;
            // Any other code fails without touching the labels, so labels set by an earlier click
            // stay as they were.
            default:
                return false;
        }
    }

    /**
     * isValidFullNumber checks the number in the field registered in setupView against the country
     * currently selected in the picker.
     */
    public boolean validatePhone() {
        if (code.isValidFullNumber()) {
            wrongPhone.setVisibility(View.GONE);
            return true;
        } else {
            wrongPhone.setVisibility(View.VISIBLE);
            return false;
        }
    }
}
