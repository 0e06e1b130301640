/*
 * Static helpers for intent-extra keys, media file paths, dates, sharing text, and e-mail and
 * password checks. The string date formatters parse through convertDateToMilliseconds and then
 * reformat the result. One timestamp formatter takes milliseconds and the other takes seconds.
 * Most validators show a toast on failure and return false. validatePasswords returns a status
 * code and shows no UI.
 */
package com.selnenia.justsport.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Patterns;
import android.widget.Toast;

import com.selnenia.core.common_resources.BaseApplication;
import com.selnenia.justsport.ApplicationContext;
import com.selnenia.justsport.R;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {
    public static final String LOGINTYPE_TAG = "LoginType";
    public static final String IDENTIFIER_TAG = "Identifier";
    public static final String GUID_TAG = "Guid";
    public static final String PROFILEGUID_TAG = "ProfileGuid";
    public static final String SOCIALUSER_TAG = "SocialUser";

    /**
     * Built at class load from the app_name string, so ApplicationContext must hold a context
     * before AppUtils is first used.
     */
    public static final String TEMP_MEDIA_FILE_PATH =
            ApplicationContext.getContext().getString(R.string.app_name) + "/";
    public static final String folderPath = TEMP_MEDIA_FILE_PATH + "files/pictures/";

    /**
     * validatePasswords returns one of the three codes that follow, and both password validators
     * use this minimum length.
     */
    public static final int PASSWORD_LENGTH = 6;
    public static final int PASSWORD_MATCH = 1;
    public static final int PASSWORD_DO_NOT_MATCH = -1;
    public static final int PASSWORD_INCORRECT_LENGTH = -2;

    public static final String DATE_OUTPUT_FORMAT = "dd.MM.yy";
    public static final String TIME_OUTPUT_FORMAT = "h:mm";

    /**
     * Parses with the default locale; on a ParseException it prints the stack trace and returns
     * null instead of throwing.
     */
    public static Long convertDateToMilliseconds(String dateString, String DATE_FORMAT) {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
        Date date = null;
        try {
            date = formatter.parse(dateString);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static File createMediaFile(String folderName, String suffix) throws IOException{
        // The timestamp prefixes the file name; createTempFile appends a random part before the
        // suffix, so two files in the same second don't clash.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The folder sits under the app's external Downloads directory and is created, with any
        // parents, when missing.
        File folder = new File(BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), folderName);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File image = File.createTempFile(timeStamp, suffix, folder);

        if (!image.exists()) {
            image.mkdirs();
        }

        return image;
    }

    /**
     * Returns only the time of day in h:mm, a 12-hour clock without am/pm, e.g. 14:05 becomes
     * "2:05".
     */
    public static String getFormattedDateFromDateString(String inputDateString, String INPUT_DATE_FORMAT) {
        long timestamp = convertDateToMilliseconds(inputDateString, INPUT_DATE_FORMAT);

        Date date = new Date();
        date.setTime(timestamp);

        SimpleDateFormat outputFormat = new SimpleDateFormat(TIME_OUTPUT_FORMAT);
        return outputFormat.format(date);
    }

    public static String getFormattedDateFromDateString(String inputDateString, String INPUT_DATE_FORMAT, String OUTPUT_DATE_FORMAT) {
        long timestamp = convertDateToMilliseconds(inputDateString, INPUT_DATE_FORMAT);

        Date date = new Date();
        date.setTime(timestamp);

        SimpleDateFormat outputFormat = new SimpleDateFormat(OUTPUT_DATE_FORMAT);
        return outputFormat.format(date);
    }

    /**
     * Takes milliseconds and formats as day|month|year in the default locale.
     */
    public static String getFormattedDateFromTimestamp(long timestampInMilliSeconds){
        Date date = new Date();
        date.setTime(timestampInMilliSeconds);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd|MM|yyyy");
        return outputFormat.format(date);
    }

    /**
     * Treats the input as seconds, multiplying by 1000, and formats with Locale.US; e.g. 86400 is
     * one day after the epoch.
     */
    public static String getFormattedDateFromTimestamp(long timestampInMilliSeconds, String OUTPUT_DATE_FORMAT){
        Date date = new Date();
        date.setTime(timestampInMilliSeconds * 1000);
        SimpleDateFormat outputFormat = new SimpleDateFormat(OUTPUT_DATE_FORMAT, Locale.US);
        return outputFormat.format(date);
    }

    /**
     * Starts a chooser itself with FLAG_ACTIVITY_NEW_TASK, so a non-activity context works; the
     * returned intent is the plain ACTION_SEND. The app name goes only into the subject, and the
     * shared text is append alone.
     */
    public static Intent shareIntent(Context context, String append){
        String text = context.getString(R.string.app_name) + " " + append;
        Intent share = new Intent();
        share.setType("text/plain");
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, append);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(share, "Share Via"));
        return share;
    }


    /**
     * email must be non-null. Empty input and a bad format each show their own fixed Arabic toast;
     * true is returned only when the platform e-mail pattern matches.
     */
    public static boolean validateEmail(String email) {
        if (email.length() > 0) {
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches())
                return true;
            else {
                Toast.makeText(ApplicationContext.getContext(), "عنوان البريد الإلكتروني غير صالح", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(ApplicationContext.getContext(), "البريد الالكتروني مطلوب", Toast.LENGTH_SHORT).show();
        }

        return false;
    }


    /**
     * Same checks as the one-argument version, but the toasts appear only when showToast is true.
     */
    public static boolean validateEmail(String email, boolean showToast) {
        if (email.length() > 0) {
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                return true;
            } else {
                if (showToast)
                    Toast.makeText(ApplicationContext.getContext(), "عنوان البريد الإلكتروني غير صالح", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (showToast)
                Toast.makeText(ApplicationContext.getContext(), "البريد الالكتروني مطلوب", Toast.LENGTH_SHORT).show();
        }

        return false;
    }



    public static boolean validatePassword(String password) {
        return validatePassword(password, null);
    }

    /**
     * Length is checked first, then the match. A null confirmPassword skips the match and passes
     * any password of at least six characters. A mismatch or a short password shows a toast and
     * returns false.
     */
    public static boolean validatePassword(String password, String confirmPassword) {
        if (password.length() >= PASSWORD_LENGTH) {
            if (confirmPassword != null) {
                if (password.equals(confirmPassword)) {
                    return true;
                } else {
                    Toast.makeText(ApplicationContext.getContext(), "كلمة السر غير متطابقة", Toast.LENGTH_SHORT).show();
                }

            } else
                return true;
        } else {
            Toast.makeText(ApplicationContext.getContext(), "كلمة السر يجن أن تكون على الأقل 6 أحرف", Toast.LENGTH_SHORT).show();
        }

        return false;
    }






    /**
     * Same order without toasts: "abc" gives PASSWORD_INCORRECT_LENGTH even with a matching
     * confirm, and "abcdef" against "abcdeg" gives PASSWORD_DO_NOT_MATCH.
     */
    public static int validatePasswords(String password, String confirmPassword) {
        if (password.length() >= PASSWORD_LENGTH ) {
            if (confirmPassword != null) {
                if (password.equals(confirmPassword))
                    return PASSWORD_MATCH;
                else
                    return PASSWORD_DO_NOT_MATCH;
            } else
                return PASSWORD_MATCH;
        } else {
            return PASSWORD_INCORRECT_LENGTH;
        }
    }



}
