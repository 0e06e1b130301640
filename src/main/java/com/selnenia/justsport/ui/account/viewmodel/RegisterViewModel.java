/*
 * Backs registration screens. signUp posts the server's SignUpResponse on user, tagged with the
 * identity from the request profile. signUpSocial completes a social account through a profile
 * update and posts a locally built SignUpResponse on socialUser. Errors go to the caller's
 * ErrorCallback rather than to LiveData. signInAnonymous clears SecurePreferences before handing
 * the converted User to the caller.
 */
package com.selnenia.justsport.ui.account.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selnenia.justsport.core.BaseViewModel;
import com.selnenia.justsport.core.data.api.ApiResponse;
import com.selnenia.justsport.core.data.db.SecurePreferences;
import com.selnenia.justsport.core.data.model.requests.member.SignUpRequest;
import com.selnenia.justsport.core.data.model.requests.member.UpdateProfileRequest;
import com.selnenia.justsport.core.data.model.responses.member.SignUpResponse;
import com.selnenia.justsport.core.data.repositories.MemberRepo;
import com.selnenia.justsport.core.interfaces.Callback;
import com.selnenia.justsport.core.interfaces.ErrorCallback;

public class RegisterViewModel extends BaseViewModel {

    public MemberRepo memberRepo;

    public MutableLiveData<SignUpResponse> user = new MutableLiveData<>();

    public MutableLiveData<SignUpResponse> socialUser = new MutableLiveData<>();

    public RegisterViewModel(Application application) {
        super(application);

        memberRepo = new MemberRepo();

        registerRepos(memberRepo);
    }

    public MutableLiveData<SignUpResponse> getSignUpSuccessEvent() {
        return user;
    }

    public MutableLiveData<SignUpResponse> getSignUpSocialSuccessEvent() {
        return socialUser;
    }

    /**
     * The Callback is raw and receives a User. Stored secure preferences are wiped only when the
     * anonymous sign-in succeeds; on error nothing happens.
     */
    public void signInAnonymous(Callback callback) {
        memberRepo.signInAnonymous(response -> {
            SecurePreferences.clear();
            callback.onResult(response.getData().ConvertToUser());
        }, error -> { });
    }

    // sign up
    public void signUp(SignUpRequest request, ErrorCallback<ApiResponse<SignUpResponse>> errorCallback) {
        memberRepo.signUp(response -> {
            SignUpResponse data = response.getData();
            // The reply's identity is overwritten with the one from the request profile, so
            // observers see the request value.
            data.setIdentity(request.getProfile().getIdentity());
            user.setValue(data);
        }, errorCallback, request);
    }

    // sign up social
    public void signUpSocial(UpdateProfileRequest request,
                             String mobile, String email,
                             ErrorCallback<ApiResponse<Boolean>> errorCallback) {
        memberRepo.updateProfile(response -> {
            // The profile-update reply body is not read. The event carries the mobile in the guid
            // field and the email in the identity field, and observers must read it that way.
            SignUpResponse data = new SignUpResponse();
            data.setGuid(mobile);
            data.setIdentity(email);
            socialUser.setValue(data);
        }, errorCallback, request);
    }
}
