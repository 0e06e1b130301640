/*
 * Wraps Firebase Analytics for the app. It holds the bundle keys, the screen-name and event-name
 * constants, and two logging helpers: logEvent sends an event with optional news GUID, title and
 * device ID, and logScreen records the current screen. The Analytics interface lets a screen
 * supply the name and class strings that logScreen takes. One FirebaseAnalytics instance is
 * created when the class loads, using ApplicationContext. That context must therefore be available
 * before any member of this class is first touched.
 */
package com.selnenia.justsport.utils;

import android.app.Activity;
import android.os.Bundle;

import com.selnenia.justsport.ApplicationContext;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsUtils {


    /**
     * Keys under which logEvent stores its optional parameters in the event bundle.
     */
    public static final String EVENT_GUID = "newsID";
    public static final String EVENT_TITLE = "title";
    public static final String DEVICE_ID = "deviceID";

    /**
     * Created once at class load and shared by both logging methods.
     */
    public static FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(ApplicationContext.getContext());

    // @@@ SCREENS ID
    // Auth Module

    public static String LOGIN_SCREEN = "Login_Screen";
    /**
     * Screen and event names are plain non-final statics, meant as screenName for logScreen and
     * eventName for logEvent; unlike the bundle keys they can be reassigned at runtime.
     */
    public static String SIGNUP_SCREEN = "Sign_Screen";
    public static String FORGOT_PASSWORD_SCREEN = "Forgot_Password_Screen";
    public static String Change_PASSWORD_SCREEN = "Change_Password_Screen";

    // Home Module
    public static String HOME_SCREEN = "Home_Screen";

    public static String ABOUT_SCREEN = "About_Screen";

    // Profile Screen
    public static String EDIT_PROFILE_SCREEN = "Edit_profile_Screen";
    public static String PROFILE_SCREEN = "Profile_Screen";

    // Settings Module
    public static String NOTIFICATIONSETTINGS_SCREEN = "NotificationSettings_Screen";
    public static String SETTINGS_SCREEN = "Settings_Screen";

    //Authentication Module
    public static String RESET_PASSWORD_SCREEN = "ResetPassword_Screen";

    public static String CATEGORIES_SCREEN = "Categories_Screen";

    public static String WALKTHROUGHT_SCREEN = "WalkThrough_Screen";

    public static String LANDING_SCREEN = "Landing_Screen";

    public static String SEARCH_SCREEN = "Search_Screen";

    public static String EVENT_DETAILS_SCREEN = "EventDetails_Screen";

    public static String PLACE_DETAILS_SCREEN = "PlaceDetails_Screen";

    public static String SEARCH_RESULT_SCREEN = "SearchResult_Screen";

    public static String SPECIFIC_CATEGORY_SCREEN = "SpecificCategory_Screen";

    public static String GALLERY_SCREEN = "Gallery_Screen";

    public static String ALBUM_SCREEN = "Album_Screen";

    public static String ALL_ALBUMs_SCREEN = "AllAlbums_Screen";

    public static String ACCOUNT_VALIDATION_SCREEN = "AccountValidation_Screen";

    public static String INSTAGRAM_LOGIN_SCREEN = "InstagramLogin_Screen";


    // @@@ EVENTS

    public static String WEEKLY_EVENT = "Weekly_Event";

    public static String CATEGORIES_EVENT = "Categories_Event";

    public static String PLACE_EVENT = "Place_Event";

    public static String PROFILE_EVENT = "Profile_Event";

    public static String SIGNIN_EVENT = "Siginin_Event";

    public static String SIGNUP_EVENT = "Siginup_Event";



    /**
     * @param eventName Events names are fixed, event logging is an opportunity to record the significant events in your app.
     * @param newsGuid Guid of the event.
     * @param title Title of the event.
     * @param deviceID Id of the device.
     */
    public static void logEvent(String eventName, String newsGuid, String title, String deviceID) {

        // Each parameter that is null is left out, so an event can be sent with an empty bundle
        // when all three are null.
        Bundle bundle = new Bundle();

        if (newsGuid!=null)
            bundle.putString(EVENT_GUID,newsGuid);

        if (title!=null)
            bundle.putString(EVENT_TITLE,title);

        if (deviceID !=null)
            bundle.putString(DEVICE_ID,deviceID);

        // eventName is passed through unchanged; Firebase applies its own naming rules to it.
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * @param activity Pass activity.
     * @param screenName Screen name or location of screen.
     * @param screenClass Screen class or name of screen.
     */
    public static void logScreen(Activity activity, String screenName, String screenClass) {
        // A screen is recorded only when both activity and screenClass are non-null; a null
        // screenName is still passed on.
        if (activity!=null ) {
            if (screenClass != null)
               firebaseAnalytics.setCurrentScreen(activity, screenName, screenClass);

        }

    }

    /**
     * Lets a screen expose the name and class strings that match the last two arguments of
     * logScreen.
     */
    public interface Analytics {

        String getScreenName();

        String getScreenClass();

    }



}
