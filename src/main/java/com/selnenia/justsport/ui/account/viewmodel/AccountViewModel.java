/*
 * Exposes account actions to the UI: password change by old password or by code, forgot-password
 * and profile update. Each request goes to one MemberRepo, and the reply becomes a Boolean posted
 * on a LiveData the screen observes. The repo is created and handed to registerRepos in the
 * constructor, so it exists before any action method runs. Each action writes only its own
 * LiveData, except updateProfile, which may post to verificationEvent instead.
 */
package com.selnenia.justsport.ui.account.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selnenia.justsport.core.BaseViewModel;
import com.selnenia.justsport.core.data.api.ApiStatus;
import com.selnenia.justsport.core.data.model.requests.member.ChangePasswordByCodeRequest;
import com.selnenia.justsport.core.data.model.requests.member.ChangePasswordRequest;
import com.selnenia.justsport.core.data.model.requests.member.ForgotPasswordRequest;
import com.selnenia.justsport.core.data.model.requests.member.UpdateProfileRequest;
import com.selnenia.justsport.core.data.repositories.MemberRepo;

public class AccountViewModel extends BaseViewModel {

    public MemberRepo memberRepo;

    /**
     * One LiveData per action: true means the reply status equalled ApiStatus.SUCCESS, and false
     * means a reply arrived with another status.
     */
    public MutableLiveData<Boolean> cPSuccessEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> fPSuccessEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> cPByCodeSuccessEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> updateProfileSuccessEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> verificationEvent = new MutableLiveData<>();

    public AccountViewModel(Application application) {
        super(application);

        // This repo, registered with the base class right after creation, is the single path for
        // every call below.
        memberRepo = new MemberRepo();

        registerRepos(memberRepo);
    }

    public MutableLiveData<Boolean> getVerificationEvent() {
        return verificationEvent;
    }

    public MutableLiveData<Boolean> getCPSuccessEvent() {
        return cPSuccessEvent;
    }

    public MutableLiveData<Boolean> getCPByCodeSuccessEvent() {
        return cPByCodeSuccessEvent;
    }

    public MutableLiveData<Boolean> getFPSuccessEvent() {
        return fPSuccessEvent;
    }

    public MutableLiveData<Boolean> getUpdateProfileSuccessEvent() {
        return updateProfileSuccessEvent;
    }

    public void changePassword(ChangePasswordRequest request) {
        // Only the result callback is given and the error slot is null, so the action methods
        // write this LiveData only when a reply reaches the result callback.
        memberRepo.changePassword(response ->
                cPSuccessEvent.setValue(response.getStatus() == ApiStatus.SUCCESS.getStatus()), null, request);
    }

    public void changePasswordByCode(ChangePasswordByCodeRequest request) {
        memberRepo.changePasswordByCode(response ->
        {
            // True here means the status matched SUCCESS, and that value is what observers of
            // cPByCodeSuccessEvent receive.
            boolean error = response.getStatus() == ApiStatus.SUCCESS.getStatus();
            cPByCodeSuccessEvent.setValue(error);
        }, null, request);
    }

    // update profile; status 102 means the account still has to be verified
    public void updateProfile(UpdateProfileRequest request) {
        // Any status other than 102 posts whether it was success. The error callback does
        // nothing, so a failure posts no event.
        memberRepo.updateProfile(response -> {
            // 102 is tested before the success comparison, so a 102 reply posts only
            // verificationEvent and leaves updateProfileSuccessEvent unchanged.
            boolean verification = response.getStatus() == 102;
            if (verification)
                verificationEvent.setValue(true);
            else
                updateProfileSuccessEvent.setValue(response.getStatus() == ApiStatus.SUCCESS.getStatus());
        }, error -> { }, request);
    }

    // forgot password
    public void forgotPassword(ForgotPasswordRequest request) {
        memberRepo.forgotPassword(response ->
                fPSuccessEvent.setValue(response.getStatus() == ApiStatus.SUCCESS.getStatus()), null, request);
    }

}
