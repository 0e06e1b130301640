/*
 * String resource ids used as keys for getString. Each value must match an entry in the app's
 * resources, or Android throws Resources.NotFoundException. PushManager reads the retry settings
 * from here, and VersionCheckHandler reads its dialog texts.
 */
package app.push.notify;

public final class ResourceIds {

    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    public static final int app_name = 2131820571;

    public static final int common_google_play_services_enable_button = 2131820609;
    public static final int common_google_play_services_enable_text = 2131820610;
    public static final int common_google_play_services_enable_title = 2131820611;
    public static final int common_google_play_services_install_button = 2131820612;
    public static final int common_google_play_services_install_text = 2131820613;
    public static final int common_google_play_services_install_title = 2131820614;
    public static final int common_google_play_services_notification_channel_name = 2131820615;
    public static final int common_google_play_services_notification_ticker = 2131820616;
    public static final int common_google_play_services_unknown_issue = 2131820617;
    public static final int common_google_play_services_unsupported_text = 2131820618;
    public static final int common_google_play_services_update_button = 2131820619;
    public static final int common_google_play_services_update_text = 2131820620;
    public static final int common_google_play_services_update_title = 2131820621;
    public static final int common_google_play_services_updating_text = 2131820622;
    public static final int common_google_play_services_wear_update_text = 2131820623;
    public static final int common_open_on_phone = 2131820624;
    public static final int common_signin_button_text = 2131820625;
    public static final int common_signin_button_text_long = 2131820626;
    public static final int error_app_id_not_found = 2131820640;
    public static final int error_cannot_store_corrupted = 2131820641;
    public static final int error_corrupted_data = 2131820642;
    public static final int error_exception = 2131820643;

    public static final int error_invalid_server_response = 2131820645;
    public static final int error_no_internet_connection = 2131820646;
    public static final int error_no_internet_connection_small = 2131820647;
    /**
     * Has the same name as the message text of the PushException that RegisterRetryTask throws.
     * That exception carries the literal text, not this id.
     */
    public static final int error_not_registered_with_fcm = 2131820648;
    public static final int error_registration_not_found = 2131820649;
    public static final int fcm_fallback_notification_channel_label = 2131820694;
    public static final int get_zone = 2131820699;

    /**
     * Read once by PushManager.getInstance and parsed as an int. For example, "3" caps
     * registration attempts at 3, and a non-numeric value falls back to 5.
     */
    public static final int number_of_registration_trial = 2131820756;
    public static final int push_app_id = 2131820769;
    public static final int push_get_languages = 2131820770;
    public static final int push_get_plaforms = 2131820771;
    public static final int push_get_push_settings = 2131820772;
    public static final int push_register = 2131820773;
    public static final int push_set_push_settings = 2131820774;
    public static final int push_set_status = 2131820775;
    public static final int push_set_statuses = 2131820776;
    public static final int push_un_register = 2131820777;

    public static final int search_menu_title = 2131820784;
    public static final int set_zone = 2131820789;

    public static final int status_bar_notification_info_overflow = 2131820791;
    /**
     * Delay in milliseconds before each registration attempt. For example, "2000" spaces attempts
     * two seconds apart, and a non-numeric value falls back to 1000.
     */
    public static final int trial_interval_in_milliseconds = 2131820797;
    public static final int check_version_control = 2131820580;
    public static final int user_set_info = 2131820798;
    /**
     * Negative button of the update dialog. It exits on a forced update and continues into the app
     * otherwise.
     */
    public static final int version_control_cancel = 2131820799;
    public static final int version_control_new_version_available = 2131820800;
    /**
     * Positive button of the access-denied dialog, which ends the process.
     */
    public static final int version_control_ok = 2131820801;
    /**
     * Positive button of the update dialog, which opens the store listing.
     */
    public static final int version_control_update = 2131820802;
    public static final int version_control_update_application = 2131820803;
    /**
     * Title shared by the access-denied dialog and the update dialog.
     */
    public static final int version_control_warning = 2131820804;

}
