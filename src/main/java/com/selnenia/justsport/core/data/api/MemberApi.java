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

import f.d.i_2;

import k.k0.a;
import k.k0.j_2;
import k.k0.m;
import k.k0.n;
import k.k0.o;

import okhttp3.RequestBody;

/**
 * Paths are relative to ApiConfig.URL and have no leading slash. Auth and device headers come from
 * the ApiConfig interceptor, not from these parameters.
 */
public interface MemberApi {

    @m("Member/SignIn")
    i_2<ApiResponse<SignInResponse>> signIn(@a SignInRequest request);

    /**
     * Takes no arguments; identity comes only from the interceptor headers.
     */
    @m("Member/Anonymous")
    i_2<ApiResponse<SignInResponse>> signInAnonymous();

    @m("Member/SignOut")
    i_2<ApiResponse<Boolean>> signOut();

    /**
     * The profile arrives as a prebuilt RequestBody under the name "Profile".
     */
    @j_2
    @m("Member/SignUp")
    i_2<ApiResponse<SignUpResponse>> signUp(@o("Profile") RequestBody req);

    @m("Member/Verify")
    i_2<ApiResponse<Boolean>> verifyCode(@a VerifyRequest request);

    @m("Member/RefreshToken")
    i_2<ApiResponse<SignInResponse>> refreshToken(@a RefreshTokenRequest request);

    @m("Member/ForgotPassword")
    i_2<ApiResponse<Boolean>> forgotPassword(@a ForgotPasswordRequest request);

    @m("Member/ChangePassword")
    i_2<ApiResponse<Boolean>> changePassword(@a ChangePasswordRequest request);

    @m("Member/ChangePasswordByCode")
    i_2<ApiResponse<Boolean>> changePasswordByCode(@a ChangePasswordByCodeRequest request);

    @m("Member/ResendMobile")
    i_2<ApiResponse<Boolean>> resendMobile(@a ForgotPasswordRequest request);

    /**
     * Unlike the other Member calls, the result payload here is a String.
     */
    @m("Member/ResendMobileByGuid")
    i_2<ApiResponse<String>> resendMobileByGuid(@a GuidRequest request);

    /**
     * Member/Profile is shared with updateProfile; only the annotation differs. The body can be
     * any object.
     */
    @m("Member/Profile")
    i_2<ApiResponse<ProfileResponse>> getProfile(@a Object body);

    @j_2
    @n("Member/Profile")
    i_2<ApiResponse<Boolean>> updateProfile(@o("Profile") RequestBody req);

}
