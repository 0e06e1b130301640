/*
 * Forgot-password screen. A click on proceed trims the phone field and, when the result is not
 * empty, sends it as the identifier through the view model, keeping it in phoneText. A true
 * success event shows a dialog whose action opens ProceedFPActivity with that same identifier, so
 * the value passed on is the one last submitted.
 */
package com.selnenia.justsport.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity;
import com.selnenia.justsport.core.data.model.requests.member.ForgotPasswordRequest;
import com.selnenia.justsport.ui.account.viewmodel.AccountViewModel;
import com.selnenia.justsport.utils.AndroidUtils;
import com.hbb20.CountryCodePicker;

public class FPActivity extends BaseActivity implements View.OnClickListener{


    public AccountViewModel accountViewModel;

    @BindView(R.id.phoneET)
    public EditText phone;

    @BindView(R.id.ccpArrow)
    public ImageView ccpArrow;

    @BindView(R.id.code)
    public CountryCodePicker code;

    @BindView(R.id.proceed)
    public Button proceed;

    public String phoneText= "";

    @Override
    public int getLayout() {
        return R.layout.activity_fp;
    }

    public void listenToEvents() {
        // The country picker is set up here, during setupView, after the view model exists.
        AndroidUtils.setLanguageCountryCode(code);
        accountViewModel.getFPSuccessEvent().observe(this, (Boolean isFPSuccess) -> {
                if (isFPSuccess) {
                    informUser(R.string.dialog_register, ()->{
                        Intent intent = new Intent(this, ProceedFPActivity.class);
                        intent.putExtra("Identifier", phoneText);
                        startActivity(intent);
                    });

                }
        });

    }

    @OnClick(R.id.ccpArrow)
    public void onCCPArrow(){
        code.launchCountrySelectionDialog();
    }


    @Override
    public void setupView() {



        accountViewModel= getAndSetBaseViewModel(AccountViewModel.class);
        listenToEvents();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }


    @OnClick(R.id.proceed)
    public void onFPClick() {
        phoneText = phone.getText().toString().trim();
        // Empty input sends nothing and shows no error. The selected country is not added to the
        // identifier.
        if (!phoneText.isEmpty()){
            ForgotPasswordRequest forgotPasswordRequest= new ForgotPasswordRequest();
            forgotPasswordRequest.setIdentifier(phoneText);
            // The outcome arrives later through getFPSuccessEvent.
            accountViewModel.forgotPassword(forgotPasswordRequest);
        }
    }

}
