package com.selnenia.justsport.ui.account.viewmodel;

import android.app.Application;

import b.n.p;

import com.selnenia.justsport.core.BaseViewModel;
import com.selnenia.justsport.core.data.api.ApiStatus;
import com.selnenia.justsport.core.data.model.requests.member.ChangePasswordByCodeRequest;
import com.selnenia.justsport.core.data.model.requests.member.ChangePasswordRequest;
import com.selnenia.justsport.core.data.model.requests.member.ForgotPasswordRequest;
import com.selnenia.justsport.core.data.model.requests.member.UpdateProfileRequest;
import com.selnenia.justsport.core.data.repositories.MemberRepo;

/**
 * Each account screen action posts its outcome to one of the fields below; a failure that reaches
 * the error callback posts nothing.
 */
public class AccountViewModel extends BaseViewModel {

    public MemberRepo memberRepo;

    public p<Boolean> cPSuccessEvent = new p<>();
    public p<Boolean> fPSuccessEvent = new p<>();
    public p<Boolean> cPByCodeSuccessEvent = new p<>();
    public p<Boolean> updateProfileSuccessEvent = new p<>();
    public p<Boolean> verificationEvent = new p<>();

    public AccountViewModel(Application application) {
        super(application);

        // Every view model here builds its own MemberRepo and registers it with the base class.
        memberRepo = new MemberRepo();

        registerRepos(memberRepo);
    }

    public p<Boolean> getVerificationEvent() {
        return verificationEvent;
    }

    public p<Boolean> getCPSuccessEvent() {
        return cPSuccessEvent;
    }

    public p<Boolean> getCPByCodeSuccessEvent() {
        return cPByCodeSuccessEvent;
    }

    public p<Boolean> getFPSuccessEvent() {
        return fPSuccessEvent;
    }

    public p<Boolean> getUpdateProfileSuccessEvent() {
        return updateProfileSuccessEvent;
    }

    public void changePassword(ChangePasswordRequest request) {
        // Posts false for any status other than success that still reaches the result callback.
        memberRepo.changePassword(response ->
                cPSuccessEvent.b(response.getStatus() == ApiStatus.SUCCESS.getStatus()), null, request);
    }

    public void changePasswordByCode(ChangePasswordByCodeRequest request) {
        memberRepo.changePasswordByCode(response ->
        {
            // Despite its name, this flag is true only when the status equals success.
            boolean error = response.getStatus() == ApiStatus.SUCCESS.getStatus();
            cPByCodeSuccessEvent.b(error);
        }, null, request);
    }

    // update profile; status 102 means the account still has to be verified
    public void updateProfile(UpdateProfileRequest request) {
        // Any status other than 102, success or not, is posted as a profile update success. The
        // error callback does nothing, so a failure posts no event.
        memberRepo.updateProfile(response -> {
            boolean verification = response.getStatus() == 102;
            if (verification)
                verificationEvent.b(true);
            else
                updateProfileSuccessEvent.b(true);
        }, error -> { }, request);
    }

    // forgot password
    public void forgotPassword(ForgotPasswordRequest request) {
        memberRepo.forgotPassword(response ->
                fPSuccessEvent.b(response.getStatus() == ApiStatus.SUCCESS.getStatus()), null, request);
    }

}
