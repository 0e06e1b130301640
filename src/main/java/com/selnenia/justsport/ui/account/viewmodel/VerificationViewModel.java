/*
 * Handles verification and resending of the account code through MemberRepo. verifyCode posts true
 * on verifySuccess. Both resend variants, one keyed by a ForgotPasswordRequest and one by a
 * GuidRequest, post true on the shared resendSuccess. Each call passes null as its error callback,
 * and these LiveData are only ever set to true.
 */
package com.selnenia.justsport.ui.account.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selnenia.justsport.core.BaseViewModel;
import com.selnenia.justsport.core.data.model.requests.GuidRequest;
import com.selnenia.justsport.core.data.model.requests.member.ForgotPasswordRequest;
import com.selnenia.justsport.core.data.model.requests.member.VerifyRequest;
import com.selnenia.justsport.core.data.repositories.MemberRepo;

public class VerificationViewModel extends BaseViewModel {
    public MemberRepo memberRepo;

    public MutableLiveData<Boolean> resendSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> verifySuccess = new MutableLiveData<>();

    public VerificationViewModel(Application application) {
        super(application);

        memberRepo = new MemberRepo();

        registerRepos(memberRepo);
    }

    public MutableLiveData<Boolean> getResendSuccessEvent() {
        return resendSuccess;
    }

    public MutableLiveData<Boolean> getVerifySuccessEvent() {
        return verifySuccess;
    }

    // verify user code
    public void verifyCode(VerifyRequest request) {
        // Any reply reaching the result callback counts as success; its status is not checked
        // here.
        memberRepo.verifyCode(response ->
                verifySuccess.setValue(true), null, request);
    }

    //resend code
    public void resendMobile(ForgotPasswordRequest request) {
        memberRepo.resendMobile(response ->
                resendSuccess.setValue(true), null, request);
    }

    /**
     * Shares resendSuccess with resendMobile, so one observer covers both resend paths.
     */
    public void resendMobileByGuid(GuidRequest request) {
        memberRepo.resendMobileByGuid(response ->
                resendSuccess.setValue(true), null, request);
    }
}
