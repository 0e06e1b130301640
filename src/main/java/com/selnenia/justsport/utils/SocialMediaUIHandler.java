/*
 * Runs Facebook and Google sign-in for an Activity and turns each outcome into a SocialUser passed
 * to a Callback, or null when sign-in is cancelled or fails. Facebook results come back through
 * callbackManager, and Google results through the request code of LoginType.GMAIL. Both depend on
 * the activity forwarding its onActivityResult to registerForActivityResult. The Google callback
 * waits in googleCallback between the click and the result; the Facebook callback lives in the
 * registered listener.
 */
package com.selnenia.justsport.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.selnenia.justsport.R;
import com.selnenia.justsport.core.data.model.LoginType;
import com.selnenia.justsport.core.data.model.ui.member.SocialUser;
import com.selnenia.justsport.core.interfaces.Callback;

import java.util.Arrays;

/**
 * Runs the Facebook and Google sign-in of the login screen and hands the account to the caller as
 * a SocialUser, or null when the sign-in was cancelled or failed.
 */
public class SocialMediaUIHandler {

    public final Activity activity;
    public final CallbackManager callbackManager = CallbackManager.Factory.create();
    /**
     * Holds the latest Google callback; a second click before the result replaces it, so only the
     * last caller hears back.
     */
    public Callback<SocialUser> googleCallback;

    public SocialMediaUIHandler(Activity activity) {
        this.activity = activity;
    }

    private static GoogleSignInOptions googleOptions(Context context) {
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .build();
    }

    /**
     * The sign-in token is stored as the private key: the Facebook access token, or the Google ID
     * token.
     */
    private static SocialUser socialUser(String identity, String token, LoginType type, String name, String email) {
        SocialUser user = new SocialUser();
        user.setIdentity(identity);
        user.setPrivatekey(token);
        user.setLoginType(type.getType());
        user.setName(name);
        user.setEmail(email);
        return user;
    }

    public void onFacebookClicked(Callback<SocialUser> callback) {
        // A listener is registered on each click, so the result reaches the callback passed to
        // that click.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken token = loginResult.getAccessToken();
                // A successful login is followed by a Graph request for the id, name and email
                // fields. A null JSON object from that request is reported as a failed sign-in.
                GraphRequest request = GraphRequest.newMeRequest(token, (object, response) -> callback.onResult(object == null ? null
                        : socialUser(object.optString("id"), token.getToken(), LoginType.FACEBOOK,
                        object.optString("name"), object.optString("email"))));
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                callback.onResult(null);
            }

            @Override
            public void onError(FacebookException error) {
                callback.onResult(null);
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    public void onGoogleClicked(Callback<SocialUser> callback) {
        googleCallback = callback;
        // The number of the GMAIL login type doubles as the request code, and
        // registerForActivityResult compares against it to recognise the Google result.
        activity.startActivityForResult(GoogleSignIn.getClient(activity, googleOptions(activity)).getSignInIntent(),
                LoginType.GMAIL.getType());
    }

    public void registerForActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // Every result is offered to callbackManager first. The Google branch runs only when the
        // request code matches and a Google callback was stored, so a result with no prior Google
        // click is ignored.
        if (requestCode == LoginType.GMAIL.getType() && googleCallback != null) {
            try {
                // getResult throws ApiException when sign-in failed or was cancelled, and that
                // case is reported as null.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                googleCallback.onResult(socialUser(account.getId(), account.getIdToken(), LoginType.GMAIL,
                        account.getDisplayName(), account.getEmail()));
            } catch (ApiException e) {
                googleCallback.onResult(null);
            }
        }
    }

    public GoogleSignInAccount getLastSignedInAccount() {
        return GoogleSignIn.getLastSignedInAccount(activity);
    }

    public static void signOutFB() {
        LoginManager.getInstance().logOut();
    }

    public static void signOutGmail(Activity activity) {
        GoogleSignIn.getClient(activity, googleOptions(activity)).signOut();
    }
}
