package com.selnenia.justsport.core.session;

import android.text.TextUtils;

import com.selnenia.justsport.core.data.db.PreferenceManager;
import com.selnenia.justsport.core.data.db.SecurePreferences;
import com.selnenia.justsport.core.data.model.requests.member.SignInRequest;
import com.selnenia.justsport.core.data.model.ui.member.Profile;
import com.selnenia.justsport.core.data.model.ui.member.Session;
import com.selnenia.justsport.core.data.model.ui.member.User;

/**
 * Static wrappers over SecurePreferences keys for login, session, profile, language and token
 * expiry.
 */
public class SessionManagement extends PreferenceManager {


    public static boolean getIsLoggedIn(){
        return SecurePreferences.getBoolean("isLoggedIn", false);
    }

    public SessionManagement() throws SecurePreferences.SecurePreferencesException {
    }

    /**
     * The key "getLoginSaved" is shared with saveLogin. Renaming it in one place loses saved
     * logins.
     */
    public static SignInRequest getLoginSaved(){
        return SecurePreferences.getJsonObject("getLoginSaved", SignInRequest.class);
    }

    public static int getLoginType(){
        return SecurePreferences.getInt("loginType");
    }

    public static void saveLogin(SignInRequest signInRequest){
        SecurePreferences.putJsonObj("getLoginSaved", signInRequest);
    }


    public static User getUser(){
        // Reads the same "Session" key as getSession, so the User is parsed from the stored
        // Session JSON.
        return SecurePreferences.getJsonObject("Session", User.class);
    }

    public static Session getSession(){
        return SecurePreferences.getJsonObject("Session", Session.class);
    }

    public static void putSession(Session session){
        SecurePreferences.putJsonObj("Session", session);
    }

    public static Profile getProfile(){
        return SecurePreferences.getJsonObject("Profile", Profile.class);
    }

    public static void putProfile(Profile profile){
        SecurePreferences.putJsonObj("Profile", profile);
    }

    /**
     * save locale language to preferences
     *
     * @param value
     */
    public static void saveLanguage(String value) {
        SecurePreferences.putString("saveLanguage", value,false);
    }

    /**
     * get locale language saved in preferences
     */
    public static String getLanguage() {
        // Read with the same false flag that saveLanguage writes with.
        String lang= SecurePreferences.getString("saveLanguage",false);
        // A missing or empty value falls back to Arabic.
        if (TextUtils.isEmpty(lang)) {
            return "ar";
        }
        return lang;

    }

    /**
     * return true when arabic is current language in app
     *
     * @return boolean
     */
    public static boolean isArabic() {
        return getLanguage().equals("ar");
    }

    /*
*     Token Helper
*    */
    public static final String PREF_ACCESS_TOKEN_EXPIRY = "pref_access_token_expiry";
    public static final String PREF_REFRESH_TOKEN_EXPIRY = "pref_refresh_token_expiry";




    /**
     * Store the access and refresh token expiry dates in preferences
     *
     * @param accessTokenExpiry access token expiry, epoch seconds
     * @param refreshTokenExpiry refresh token expiry, epoch seconds
     */
    public static void saveExpiryDatesToPreferences(double accessTokenExpiry, double refreshTokenExpiry) {
        SecurePreferences.putLong(PREF_ACCESS_TOKEN_EXPIRY, (long) accessTokenExpiry);
        SecurePreferences.putLong(PREF_REFRESH_TOKEN_EXPIRY, (long) refreshTokenExpiry);
    }

    /**
     * Refresh Token
     * check If Refresh Token is expired
     *
     * @return boolean
     */
    public static boolean isRefreshTokenExpired() {
        // The division is done on longs before widening, so milliseconds are truncated. For
        // example, 1,700,000,000,999 ms gives 1,700,000,000 s.
        double currentTimeEpoch = System.currentTimeMillis() / 1000;
        // The token counts as expired only strictly after the stored second.
        return currentTimeEpoch > SecurePreferences.getLong(PREF_REFRESH_TOKEN_EXPIRY);
    }

    /**
     * Access Token
     * check If Access Token is expired
     *
     * @return boolean
     */
    public static boolean isAccessTokenExpired() {
        double currentTimeEpoch = System.currentTimeMillis() / 1000;
        return currentTimeEpoch > SecurePreferences.getLong(PREF_ACCESS_TOKEN_EXPIRY);
    }

    /**
     * The arguments are lifetimes in seconds, not timestamps. For example, a lifetime of 3600 at
     * now 1,000,000 stores 1,003,600. Fractions are cut when stored as long.
     */
    public static void setExpiryDates(double accessTokenTtl, double refreshTokenTtl){
        double  timeNow= System.currentTimeMillis() / 1000;
        double expiry = accessTokenTtl+ timeNow;
        double refreshExpiry = refreshTokenTtl + timeNow;
        saveExpiryDatesToPreferences(expiry, refreshExpiry);
    }

    /**
     * Clears both expiry keys.
     */
    public static void removeExpiry() {
        SecurePreferences.removeValue(PREF_ACCESS_TOKEN_EXPIRY);
        SecurePreferences.removeValue(PREF_REFRESH_TOKEN_EXPIRY);
    }

}
