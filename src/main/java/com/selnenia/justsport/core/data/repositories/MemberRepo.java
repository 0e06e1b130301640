/*
 * Calls MemberApi endpoints, each taking a success callback and an error callback and returning
 * the disposable observer made by the inherited subscribe. Most calls hand the API Single straight
 * over. Sign-in, anonymous sign-in, profile fetch and token refresh first move the call to the io
 * scheduler and map the response through a static helper. On a success status, that helper writes
 * the user or profile into SessionManagement and SecurePreferences before passing the response on.
 * Token refresh reads back the login type that sign-in stored, so it relies on an earlier sign-in
 * having written it.
 */
package com.selnenia.justsport.core.data.repositories;

import com.selnenia.justsport.core.BaseRepo;
import com.selnenia.justsport.core.data.api.ApiConfig;
import com.selnenia.justsport.core.data.api.ApiResponse;
import com.selnenia.justsport.core.data.api.ApiStatus;
import com.selnenia.justsport.core.data.api.MemberApi;
import com.selnenia.justsport.core.data.db.SecurePreferences;
import com.selnenia.justsport.core.data.model.LoginType;
import com.selnenia.justsport.core.data.model.requests.GuidRequest;
import com.selnenia.justsport.core.data.model.requests.member.ChangePasswordByCodeRequest;
import com.selnenia.justsport.core.data.model.requests.member.ChangePasswordRequest;
import com.selnenia.justsport.core.data.model.requests.member.ForgotPasswordRequest;
import com.selnenia.justsport.core.data.model.requests.member.RefreshTokenRequest;
import com.selnenia.justsport.core.data.model.requests.member.SignInRequest;
import com.selnenia.justsport.core.data.model.requests.member.SignUpRequest;
import com.selnenia.justsport.core.data.model.requests.member.UpdateProfileRequest;
import com.selnenia.justsport.core.data.model.requests.member.VerifyRequest;
import com.selnenia.justsport.core.data.model.responses.member.ProfileResponse;
import com.selnenia.justsport.core.data.model.responses.member.SignInResponse;
import com.selnenia.justsport.core.data.model.responses.member.SignUpResponse;
import com.selnenia.justsport.core.data.model.ui.member.User;
import com.selnenia.justsport.core.interfaces.Callback;
import com.selnenia.justsport.core.interfaces.ErrorCallback;
import com.selnenia.justsport.core.session.SessionManagement;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MemberRepo extends BaseRepo {

    /**
     * Built by ApiConfig in the constructor, once per repository instance; being public, it can be
     * replaced after construction.
     */
    public MemberApi api;

    public MemberRepo() {
        api = ApiConfig.getMemberClient();
    }

    public DisposableSingleObserver signUp(Callback<ApiResponse<SignUpResponse>> onResult,
                    ErrorCallback<ApiResponse<SignUpResponse>> onError,
                    SignUpRequest model) {


        // Only the profile part of the request goes out, serialized to JSON by Gson and sent with
        // a text/plain media type.
        RequestBody body =
                RequestBody.create(MediaType.parse("text/plain"), new Gson().toJson(model.getProfile()));

        return subscribe(api.signUp(body), onResult, onError);
    }

    public DisposableSingleObserver signIn(Callback<ApiResponse<SignInResponse>> onResult,
                    ErrorCallback<ApiResponse<SignInResponse>> onError,
                    SignInRequest model) {

        // The login request is handed to SessionManagement before the network call starts, so this
        // runs whatever the sign-in outcome turns out to be.
        SessionManagement.saveLogin(model);
        return subscribe(getSignInRx(model), onResult, onError);

    }

    public DisposableSingleObserver signInAnonymous(Callback<ApiResponse<SignInResponse>> onResult,
                             ErrorCallback<ApiResponse<SignInResponse>> onError) {

        // The API call runs on io and the map runs on the emitting thread, upstream of the
        // callbacks, so the session is written before onResult sees the response.
        return subscribe(api.signInAnonymous()
                        .subscribeOn(Schedulers.io())
                        .map(MemberRepo::saveAnonymousSession),
                onResult, onError);
    }

    /**
     * Static and declared to throw Exception so it fits RxJava's map function. Only a success
     * status triggers a save, and the data is then cast to SignInResponse. ANONYMOUS is stored
     * both on the user and under loginType, which refreshToken later reads. Any other status
     * passes through with nothing saved.
     */
    public static ApiResponse saveAnonymousSession(ApiResponse response) throws Exception {
        if (response.getStatus() == ApiStatus.SUCCESS.getStatus()) {
            User user = ((SignInResponse) response.getData()).ConvertToUser();
            user.setLoginType(LoginType.ANONYMOUS.getType());
            RepoUtils.saveSession(user);
            SecurePreferences.putBoolean("isLoggedIn", true);
            SecurePreferences.putInt("loginType", LoginType.ANONYMOUS.getType());
        }
        return response;
    }

    public DisposableSingleObserver getProfile(Callback<ApiResponse<ProfileResponse>> onResult,
                        ErrorCallback<ApiResponse<ProfileResponse>> onError) {
        // The plain Object instance is the argument the API method takes; on success,
        // saveProfileResponse stores the converted profile.
        return subscribe(api.getProfile(new Object())
                        .subscribeOn(Schedulers.io())
                        .map(MemberRepo::saveProfileResponse),
                onResult, onError);
    }

    public DisposableSingleObserver updateProfile(Callback<ApiResponse<Boolean>> onResult,
                           ErrorCallback<ApiResponse<Boolean>> onError,
                           UpdateProfileRequest model) {

        RequestBody body =
                RequestBody.create(MediaType.parse("text/plain"), new Gson().toJson(model.getProfile()));

        // The requests run in sequence: the profile is refetched only when the update succeeds,
        // and the Boolean result says whether a fresh profile was stored.
        return subscribe(api.updateProfile(body)
                        .subscribeOn(Schedulers.io())
                        .flatMap(response -> {
                            if (response.getStatus() == ApiStatus.SUCCESS.getStatus())
                                return api.getProfile(new Object());
                            else {
                                // pass the failed status on without loading the profile
                                ApiResponse<ProfileResponse> apiResponse = new ApiResponse<>();
                                apiResponse.setMessage(response.getMessage());
                                apiResponse.setStatus(response.getStatus());
                                return Single.just(apiResponse);
                            }
                        })
                        .map(response -> {
                            ApiResponse<Boolean> apiResponse = new ApiResponse<>();
                            apiResponse.setStatus(response.getStatus());
                            apiResponse.setMessage(response.getMessage());
                            apiResponse.setData(false);
                            if (response.getData() != null
                                    && response.getStatus() == ApiStatus.SUCCESS.getStatus()) {
                                RepoUtils.saveProfile(response.getData().convertToProfile());
                                apiResponse.setData(true);
                            }
                            return apiResponse;
                        }),
                onResult, onError);
    }

    /**
     * Like the other plain calls below, this one adds no scheduler switch and stores nothing.
     */
    public DisposableSingleObserver forgotPassword(Callback<ApiResponse<Boolean>> onResult,
                            ErrorCallback<ApiResponse<Boolean>> onError,
                            ForgotPasswordRequest model) {
        return subscribe(api.forgotPassword(model), onResult, onError);
    }

    public DisposableSingleObserver changePassword(Callback<ApiResponse<Boolean>> onResult,
                            ErrorCallback<ApiResponse<Boolean>> onError,
                            ChangePasswordRequest model) {
        return subscribe(api.changePassword(model), onResult, onError);
    }


    public DisposableSingleObserver changePasswordByCode(Callback<ApiResponse<Boolean>> onResult,
                                  ErrorCallback<ApiResponse<Boolean>> onError,
                                  ChangePasswordByCodeRequest model) {
        return subscribe(api.changePasswordByCode(model), onResult, onError);
    }

    public DisposableSingleObserver refreshToken(Callback<ApiResponse<SignInResponse>> onResult,
                          ErrorCallback<ApiResponse<SignInResponse>> onError,
                          RefreshTokenRequest model) {
        // Uses saveStoredSignInSession, so the new tokens keep the login type recorded by the last
        // sign-in rather than taking one from the request.
        return subscribe(api.refreshToken(model)
                        .subscribeOn(Schedulers.io())
                        .map(MemberRepo::saveStoredSignInSession)
                , onResult, onError);
    }

    public DisposableSingleObserver signOut(Callback<ApiResponse<Boolean>> onResult,
                     ErrorCallback<ApiResponse<Boolean>> onError) {
        // Nothing here clears SessionManagement or SecurePreferences; sign-out only makes the API
        // call.
        return subscribe(api.signOut(), onResult, onError);
    }

    public DisposableSingleObserver resendMobile(Callback<ApiResponse<Boolean>> onResult,
                          ErrorCallback<ApiResponse<Boolean>> onError,
                          ForgotPasswordRequest model) {
        return subscribe(api.resendMobile(model), onResult, onError);
    }

    public DisposableSingleObserver resendMobileByGuid(Callback<ApiResponse<String>> onResult,
                                ErrorCallback<ApiResponse<String>> onError,
                                GuidRequest model) {
        return subscribe(api.resendMobileByGuid(model), onResult, onError);
    }

    public DisposableSingleObserver verifyCode(Callback<ApiResponse<Boolean>> onResult,
                        ErrorCallback<ApiResponse<Boolean>> onError,
                        VerifyRequest model) {
        return subscribe(api.verifyCode(model), onResult, onError);
    }


    /**
     * Works like the anonymous save, but the login type comes from the request: a request of type
     * t gives the user type t and writes t under loginType. saveSession also records the token
     * expiry dates.
     */
    public static ApiResponse saveSignInSession(SignInRequest model, ApiResponse response) throws Exception {
        if (response.getStatus() == ApiStatus.SUCCESS.getStatus()) {
            User user = ((SignInResponse) response.getData()).ConvertToUser();
            user.setLoginType(model.getType());
            RepoUtils.saveSession(user);
            SecurePreferences.putBoolean("isLoggedIn", true);
            SecurePreferences.putInt("loginType", model.getType());
        }
        return response;
    }

    /**
     * On success, casts data to ProfileResponse and stores its converted Profile; other statuses
     * return unchanged.
     */
    public static ApiResponse saveProfileResponse(ApiResponse response) throws Exception {
        if (response.getStatus() == ApiStatus.SUCCESS.getStatus()) {
            ProfileResponse profileResponse = (ProfileResponse) response.getData();
            RepoUtils.saveProfile(profileResponse.convertToProfile());
        }
        return response;
    }

    /**
     * Sets isLoggedIn but does not write loginType; it copies the existing loginType onto the
     * user, so the stored value stays as it was.
     */
    public static ApiResponse saveStoredSignInSession(ApiResponse response) throws Exception {
        if (response.getStatus() == ApiStatus.SUCCESS.getStatus()) {
            User user = ((SignInResponse) response.getData()).ConvertToUser();
            user.setLoginType(SecurePreferences.getInt("loginType"));
            RepoUtils.saveSession(user);
            SecurePreferences.putBoolean("isLoggedIn", true);
        }
        return response;
    }

    /**
     * Public so other code can compose sign-in into its own chain. The session is saved only once
     * the returned Single is subscribed and the call reports success. signIn's saveLogin step is
     * not part of this Single.
     */
    public Single<ApiResponse<SignInResponse>> getSignInRx(SignInRequest model) {
        return api.signIn(model)
                .subscribeOn(Schedulers.io())
                .map(response -> saveSignInSession(model, response));
    }
}
