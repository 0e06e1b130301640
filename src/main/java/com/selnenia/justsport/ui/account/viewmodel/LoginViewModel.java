/*
 * Drives sign-in. signIn sends credentials through MemberRepo, builds a User from the reply,
 * copies identity, private key and login type from the request into it, and posts a Pair of that
 * user and a flag on login. On a success status it first fetches the profile and posts the pair
 * with true when that call returns. On any other status it raises needVerificationEvent and posts
 * the pair with false. signInAnonymous reports completion only through loginSuccessEvent.
 */
package com.selnenia.justsport.ui.account.viewmodel;

import android.app.Application;
import android.util.Pair;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.selnenia.justsport.ApplicationContext;
import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseViewModel;
import com.selnenia.justsport.core.data.api.ApiResponse;
import com.selnenia.justsport.core.data.api.ApiStatus;
import com.selnenia.justsport.core.data.model.requests.member.SignInRequest;
import com.selnenia.justsport.core.data.model.responses.member.ProfileResponse;
import com.selnenia.justsport.core.data.model.ui.member.User;
import com.selnenia.justsport.core.data.repositories.MemberRepo;
import com.selnenia.justsport.core.interfaces.Callback;
import com.selnenia.justsport.core.interfaces.ErrorCallback;

public class LoginViewModel extends BaseViewModel {

    public MemberRepo memberRepo;

    /**
     * first is the signed-in User; second is true after a successful sign-in and profile fetch,
     * and false when the account needs verification.
     */
    public MutableLiveData<Pair<User, Boolean>> login = new MutableLiveData<>();
    public MutableLiveData<User> user = new MutableLiveData<>();
    public MutableLiveData<Boolean> loginSuccessEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> needVerificationEvent = new MutableLiveData<>();

    public LoginViewModel(Application application) {
        super(application);

        memberRepo = new MemberRepo();

        registerRepos(memberRepo);

        // Start values give observers a defined state before any call: not logged in, with no
        // pending login pair.
        loginSuccessEvent.setValue(false);
        login.setValue(null);
    }

    public MutableLiveData<Pair<User, Boolean>> getLoginEvent() {
        return login;
    }

    public MutableLiveData<Boolean> getLoginSuccessEvent() {
        return loginSuccessEvent;
    }

    // sign in
    public void signIn(SignInRequest request) {
        memberRepo.signIn(response -> {
            // The user is built and filled from the request before the status is checked, so both
            // branches post the same object.
            User user = response.getData().ConvertToUser();

            user.setIdentity(request.getIdentity());
            user.setPrivateKey(request.getPrivatekey());
            user.setLoginType(request.getType());
            if (response.getStatus() == ApiStatus.SUCCESS.getStatus()) {

                // Posting waits for this second call; if it fails, a toast is shown and login
                // keeps its previous value.
                memberRepo.getProfile(new Callback<ApiResponse<ProfileResponse>>() {
                    @Override
                    public void onResult(ApiResponse<ProfileResponse> result) {
                        Pair<User, Boolean> u = new Pair<>(user, true);
                        login.setValue(u);
                    }
                }, new ErrorCallback<ApiResponse<ProfileResponse>>() {
                    @Override
                    public void onError(ApiResponse<ProfileResponse> error) {
                        Toast.makeText(ApplicationContext.getContext(), R.string.error, Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                // Set before the pair is posted, so its observers run before observers of login.
                needVerificationEvent.setValue(true);

                Pair<User, Boolean> u = new Pair<>(user, false);
                login.setValue(u);
            }
        }, null, request);
    }

    public void signInAnonymous() {
        // The error callback is empty, so a failed anonymous sign-in leaves loginSuccessEvent at
        // false.
        memberRepo.signInAnonymous(response ->
                loginSuccessEvent.setValue(true), error -> { });
    }
}
