/*
 * Profile editing screen. setupView fills the form from the stored Profile, ties the phone field
 * to the country picker and subscribes to two view model events. A click on proceed validates
 * name, email and phone. It then sends one update request holding three tagged profile entries,
 * the profile GUID and the chosen country's code. A success event shows a dialog that closes the
 * screen. A verification event opens VerificationActivity for a result, and an OK result from it
 * closes this screen as well.
 */
package com.selnenia.justsport.ui.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity;
import com.selnenia.justsport.core.data.model.LoginType;
import com.selnenia.justsport.core.data.model.requests.member.Profile;
import com.selnenia.justsport.core.data.model.requests.member.ProfileTag;
import com.selnenia.justsport.core.data.model.requests.member.UpdateProfile;
import com.selnenia.justsport.core.data.model.requests.member.UpdateProfileRequest;
import com.selnenia.justsport.core.data.model.ui.member.User;
import com.selnenia.justsport.core.session.SessionManagement;
import com.selnenia.justsport.ui.account.viewmodel.AccountViewModel;
import com.selnenia.justsport.utils.AndroidUtils;
import com.selnenia.justsport.utils.AppUtils;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.Arrays;

public class EditProfileActivity extends BaseActivity {


    public AccountViewModel accountViewModel;

    @BindView(R.id.fullNameEt)
    public EditText fullName;

    @BindView(R.id.wrongFullName)
    public TextView wrongFullName;

    @BindView(R.id.emailPhoneEt)
    public EditText email;

    @BindView(R.id.wrongEmailPhone)
    public TextView wrongEmailPhone;


    @BindView(R.id.phoneEt)
    public EditText phone;

    @BindView(R.id.wrongPhone)
    public TextView wrongPhone;

    @BindView(R.id.code)
    public CountryCodePicker code;

    @BindView(R.id.ccpArrow)
    public ImageView ccpArrow;

    /**
     * Request code for the VerificationActivity launch; onActivityResult matches on it, so both
     * uses must agree.
     */
    public static int RESULT_CODE= 99;

    @Override
    public int getLayout() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode== RESULT_CODE && resultCode== RESULT_OK){
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void listenToEvents() {

        accountViewModel.getUpdateProfileSuccessEvent().observe(this, (Boolean isSuccess) -> {
            if (isSuccess) {
                informUser(R.string.dialog_profile, ()-> finish());
            }
        });
        // The identifier and GUID come from the stored User, not from the form.
        accountViewModel.getVerificationEvent().observe(this, registerResponse -> {
            if (registerResponse != null) {
                User user = SessionManagement.getUser();
                Intent intent = new Intent(this, VerificationActivity.class);
                intent.putExtra("Guid", user.getGuid());
                intent.putExtra("Identifier", user.getIdentity());
                intent.putExtra("LoginType", LoginType.VERIFY_PHONE);
                startActivityForResult(intent, RESULT_CODE);
            }
        });


    }

    @OnClick(R.id.proceed)
    public void onUpdateProfileClick(){
        // The texts are sent as typed; validateName trims only for its own check. The phone number
        // goes without the country, which is sent separately as a name code.
        String phoneText= phone.getText().toString();
        String emailText= email.getText().toString();
        String fullNameText= fullName.getText().toString();

        boolean valid1= validateName(fullNameText);
        // The single & evaluates every check even after a failure, so each error label is updated:
        // with an empty name and a bad email, both labels show.
        boolean valid2= validateEmail(emailText) & valid1;
        boolean isValid= validatePhone() & valid2;

        if(isValid){

            UpdateProfileRequest updateProfileRequest= new UpdateProfileRequest();
            UpdateProfile updateProfile= new UpdateProfile();
            String profileGuid= SessionManagement.getUser().getProfileGuid();


            Profile fullNameProfile= new Profile(ProfileTag.FIRSTNAME.name(), fullNameText, true);
            // This entry carries the phone number under the MOBILE tag.
            Profile nameProfile= new Profile(ProfileTag.MOBILE.name(), phoneText, true);
            Profile emailProfile= new Profile(ProfileTag.EMAIL_PERSONAL.name(), emailText, true);

            ArrayList<Profile> profiles= new ArrayList<>(Arrays.asList(fullNameProfile, nameProfile, emailProfile));
            updateProfile.setProfile(profiles);
            updateProfile.setGuid(profileGuid);
            // getSelectedCountryNameCode returns the picker's two-letter code, such as US.
            updateProfile.setCountryIso(code.getSelectedCountryNameCode());


            updateProfileRequest.setProfile(updateProfile);
            accountViewModel.updateProfile(updateProfileRequest);
        }
    }

    @OnClick(R.id.ccpArrow)
    public void onCCPArrow() {
        code.launchCountrySelectionDialog();
    }


    @Override
    public void setupView() {
        // Registering the field lets isValidFullNumber in validatePhone check its text against the
        // selected country.
        code.registerCarrierNumberEditText(phone);
        accountViewModel= getAndSetBaseViewModel(AccountViewModel.class);
        // Requires a stored Profile and User. The Profile here is the ui.member type, not the
        // imported request type of the same name.
        com.selnenia.justsport.core.data.model.ui.member.Profile profile= SessionManagement.getProfile();
        User user= SessionManagement.getUser();
        fullName.setText(profile.getName());
        email.setText(profile.getEmail());
        phone.setText(profile.getMobile());
        code.setCountryForNameCode(profile.getCountryIso());
        AndroidUtils.setLanguageCountryCode(code);
        // For a non-normal login that already has an email, the email field cannot take focus and
        // is greyed, so the stored email is sent again unchanged.
        if (user.getLoginType() != LoginType.NORMAL.getType()
                && !TextUtils.isEmpty(profile.getEmail())){
            email.setFocusable(false);
            email.setTextColor(getResources().getColor(R.color.grey4));
        }
        listenToEvents();
    }

    public boolean validateEmail(String email){
        if (AppUtils.validateEmail(email, false)){
            wrongEmailPhone.setVisibility(View.GONE);
            return true;
        }
        wrongEmailPhone.setVisibility(View.VISIBLE);
        return false;
    }

    public boolean validateName(String name){
        // A name made only of spaces does not pass.
        if (name.trim().length()>0){
            wrongFullName.setVisibility(View.GONE);
            return true;
        }
        wrongFullName.setVisibility(View.VISIBLE);
        return false;
    }

    /**
     * Shows or hides the phone error label to match the picker's verdict.
     */
    public boolean validatePhone(){
        boolean valid= code.isValidFullNumber();
        if (valid) {
            wrongPhone.setVisibility(View.GONE);
            return true;
        }else {
            wrongPhone.setVisibility(View.VISIBLE);
        }
        return false;
    }
}
