/*
 * Launcher screen that waits SPLASH_TIME_OUT milliseconds and then opens the main screen,
 * refreshes the session token, or opens the login screen. setupView applies the stored language,
 * creates the session object and posts runnable on a new Handler. runnable reads the stored user,
 * logged-in flag and token expiry from SessionManagement to choose the route. refreshToken sends
 * the refresh token through memberRepo, and either callback starts the next screen and finishes
 * this one. onCreate also logs the hash of each app signing certificate.
 */
package com.selnenia.justsport.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity;
import com.selnenia.justsport.core.data.model.requests.member.RefreshTokenRequest;
import com.selnenia.justsport.core.data.model.ui.member.User;
import com.selnenia.justsport.core.session.SessionManagement;
import com.selnenia.justsport.ui.account.LoginActivity;
import com.selnenia.justsport.utils.AnalyticsUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class SplashActivity extends BaseActivity {

    public Handler handler;
    public SessionManagement sessionManagement;

    @BindView(R.id.splashView)
    public RelativeLayout splashView;
    /**
     * Delay in milliseconds before runnable runs; it is static and not final, so a new value
     * affects every later post.
     */
    public static int SPLASH_TIME_OUT = 1000;
    public static final String TAG = "FaceBookTag";

    @Override
    public void setupView() {
        setLanguage(new Locale(SessionManagement.getLanguage()));
        sessionManagement = new SessionManagement();
        handler = new Handler();
        // runnable is a field initialised when the object is constructed, so it is already set
        // when setupView posts it.
        handler.postDelayed(runnable, SPLASH_TIME_OUT);
    }

    // Opens the main screen for a valid session, refreshes the token when possible, otherwise opens the login screen.
    public Runnable runnable = () -> {
        Intent i;
        // If the activity is already finishing during the delay, no further screen is started.
        if (isFinishing()) {
            return;
        }

        // Only a stored user who is marked logged in and whose access token has not expired goes
        // straight to the main screen, clearing activities above it.
        if (SessionManagement.getUser() != null && SessionManagement.getIsLoggedIn()) {
            if (!SessionManagement.isAccessTokenExpired()){
                i = new Intent(SplashActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
                return;
            }
        }
        // Reached with a stored user who is either not marked logged in or has an expired access
        // token. With a valid access token the user guid is set as an analytics property and a
        // refresh is still made. With an expired access token a refresh is made only while the
        // refresh token is valid; otherwise login opens.
        if (SessionManagement.getUser() != null) {
            User user = SessionManagement.getUser();
            if (!SessionManagement.isAccessTokenExpired()) {
                AnalyticsUtils.firebaseAnalytics.setUserProperty("user_guid", user.getGuid());
                refreshToken(user.getRefreshToken());
            } else {
                if (!SessionManagement.isRefreshTokenExpired())
                    refreshToken(user.getRefreshToken());
                else {
                    i = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        } else {
            i = new Intent(SplashActivity.this, LoginActivity.class);
            // Only the no-user path sets this extra; the expired-refresh-token path opens login
            // without it.
            i.putExtra("ARG_SKIP", true);
            startActivity(i);
            finish();
        }

    };

    // Logs the Base64 SHA hash of each signing certificate of the app.
    public static void printHashKey(Context context) {
        try {
            // Both catch blocks only log, so a failure here never stops onCreate.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.i(TAG, "printHashKey() Hash Key: " + hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "printHashKey()", e);
        } catch (Exception e) {
            Log.e(TAG, "printHashKey()", e);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean isLauncherActivity() {
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate on every creation of this screen, including recreation.
        printHashKey(this);
    }


    /**
     * On success MainActivity opens without FLAG_ACTIVITY_CLEAR_TOP, unlike the direct path in
     * runnable. Any error response opens login. Both callbacks finish this screen.
     */
    public void refreshToken(String refreshToken) {
        RefreshTokenRequest refreshTokenRequest = new RefreshTokenRequest();
        refreshTokenRequest.setRefreshToken(refreshToken);
        memberRepo.refreshToken(response -> {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }, apiResponse -> {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        }, refreshTokenRequest);
    }
}
