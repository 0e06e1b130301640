/*
 * Retrofit interface for member account calls; paths are relative to the base URL in ApiConfig,
 * and each call returns a Single emitting an ApiResponse that wraps the payload type. Exactly two
 * calls upload multipart bodies, both as a part named Profile.
 */
package com.selnenia.justsport.core.data.api;

import com.selnenia.justsport.core.data.model.requests.GuidRequest;
import com.selnenia.justsport.core.data.model.requests.member.ChangePasswordByCodeRequest;
import com.selnenia.justsport.core.data.model.requests.member.ChangePasswordRequest;
import com.selnenia.justsport.core.data.model.requests.member.ForgotPasswordRequest;
import com.selnenia.justsport.core.data.model.requests.member.RefreshTokenRequest;
import com.selnenia.justsport.core.data.model.requests.member.SignInRequest;
import com.selnenia.justsport.core.data.model.requests.member.VerifyRequest;
import com.selnenia.justsport.core.data.model.responses.member.ProfileResponse;
import com.selnenia.justsport.core.data.model.responses.member.SignInResponse;
import com.selnenia.justsport.core.data.model.responses.member.SignUpResponse;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;

public interface MemberApi {

    @POST("Member/SignIn")
    Single<ApiResponse<SignInResponse>> signIn(@Body SignInRequest request);

    /**
     * Sends no body; the request carries only the headers added by the shared client.
     */
    @POST("Member/Anonymous")
    Single<ApiResponse<SignInResponse>> signInAnonymous();

    @POST("Member/SignOut")
    Single<ApiResponse<Boolean>> signOut();

    /**
     * The Profile part goes out with the content type of the given RequestBody, so the caller
     * chooses its encoding.
     */
    @Multipart
    @POST("Member/SignUp")
    Single<ApiResponse<SignUpResponse>> signUp(@Part("Profile") RequestBody req);

    @POST("Member/Verify")
    Single<ApiResponse<Boolean>> verifyCode(@Body VerifyRequest request);

    @POST("Member/RefreshToken")
    Single<ApiResponse<SignInResponse>> refreshToken(@Body RefreshTokenRequest request);

    @POST("Member/ForgotPassword")
    Single<ApiResponse<Boolean>> forgotPassword(@Body ForgotPasswordRequest request);

    @POST("Member/ChangePassword")
    Single<ApiResponse<Boolean>> changePassword(@Body ChangePasswordRequest request);

    @POST("Member/ChangePasswordByCode")
    Single<ApiResponse<Boolean>> changePasswordByCode(@Body ChangePasswordByCodeRequest request);

    /**
     * Reuses ForgotPasswordRequest as its body.
     */
    @POST("Member/ResendMobile")
    Single<ApiResponse<Boolean>> resendMobile(@Body ForgotPasswordRequest request);

    /**
     * Unlike the other member calls, its payload is a String rather than a Boolean or a model.
     */
    @POST("Member/ResendMobileByGuid")
    Single<ApiResponse<String>> resendMobileByGuid(@Body GuidRequest request);

    /**
     * Reads the profile with POST and any body Gson can serialize; the same path with PUT updates
     * it.
     */
    @POST("Member/Profile")
    Single<ApiResponse<ProfileResponse>> getProfile(@Body Object body);

    @Multipart
    @PUT("Member/Profile")
    Single<ApiResponse<Boolean>> updateProfile(@Part("Profile") RequestBody req);

}
