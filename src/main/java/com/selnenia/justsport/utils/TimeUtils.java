/*
 * Formats epoch-millisecond timestamps as text in the session's language. It also turns a
 * timestamp given in seconds into a short relative phrase ("Now", seconds, minutes or hours ago)
 * or a full date. getRelativeString builds on the whole-unit difference helpers and falls back to
 * getDate once a full day or more has passed.
 */
package com.selnenia.justsport.utils;

import com.selnenia.justsport.core.session.SessionManagement;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Formats in the device's default time zone. The locale comes from the session's language
     * code, so month and AM/PM names follow the session language.
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        Locale locale = new Locale(SessionManagement.getLanguage());
        DateFormat formatter = new SimpleDateFormat(dateFormat, locale);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }


    /**
     * Integer division truncates toward zero, so 47 hours gives 1, and a d2 earlier than d1 gives
     * a negative count; minutesBetween and secondsBetween behave the same way.
     */
    public static int daysBetween(Date d1, Date d2) {
        return (int) ((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
    }
    public static int minutesBetween(Date d1, Date d2) {
        return (int) ((d2.getTime() - d1.getTime()) / (1000 * 60));
    }
    public static int secondsBetween(Date d1, Date d2) {
        return (int) ((d2.getTime() - d1.getTime()) / (1000));
    }
    /**
     * The argument is a time in seconds, not milliseconds; it is multiplied by 1000 before use.
     */
    public static String getRelativeString(long milli){
        long millis = milli *1000;
        Date messageDate = new Date(millis);


        StringBuffer msgDateTime = new StringBuffer();

        //Calendar is set to current time.
        Calendar presentCal = Calendar.getInstance();

        //setting message time.
        Calendar msgCal = Calendar.getInstance();
        msgCal.setTimeZone(TimeZone.getDefault());
        msgCal.setTime(messageDate);
        boolean isArabic=  SessionManagement.isArabic();
        //number of days between present time and message time.
        int dayDiff = daysBetween(msgCal.getTime(), presentCal.getTime());
        int minutesDiff = minutesBetween(msgCal.getTime(), presentCal.getTime());
        // 150 minutes gives hours = 2.
        int hours = minutesDiff / 60;

        int secondsDiff = 0;
        // Within a day the checks run from the largest unit to the smallest: above 60 minutes
        // hours are shown; otherwise seconds decide "now" (up to 10) or "seconds" (up to 60), and
        // after that minutes are shown.
        if (dayDiff == 0) {
            secondsDiff= secondsBetween(msgCal.getTime(), presentCal.getTime());
            // Exactly 60 minutes fails this test and takes the last minute branch, giving "From 60
            // minute"; 61 to 119 minutes give hours 1.
            if(minutesDiff > 60) {
                if(hours==1){
                    msgDateTime.append(isArabic?"منذ ساعة":"from hour");
                }  else if (hours == 2) {
                    msgDateTime.append(isArabic?"منذ ساعتين":"From 2 hours");
                } else if (hours > 10) {
                    msgDateTime.append(isArabic?"منذ ":"From " ).append(hours).append(isArabic?" ساعة":" hour");
                } else {
                    msgDateTime.append(isArabic?"منذ ":"From " ).append(hours).append(isArabic?" ساعات":" hours");
                }
            }else if(secondsDiff <= 10){
                msgDateTime.append(isArabic?"الآن":"Now");
            }
            else if(secondsDiff <= 60){
                msgDateTime.append(isArabic?"منذ ثواني":"from seconds");
            }
            else if(minutesDiff <= 10){
                msgDateTime.append(isArabic?"منذ ":"From " ).append(minutesDiff).append(isArabic?" دقائق":" minutes");
            }
            else{
                msgDateTime.append(isArabic?"منذ ":"From " ).append(minutesDiff).append(isArabic?" دقيقة":" minute");
            }
        } else {
            // At least a full day old, so the absolute date is shown: day, full month name and
            // four-digit year, in the session locale.
            msgDateTime.append(getDate(millis,"d MMMM yyyy"));
        }



        return msgDateTime.toString();
    }
    /**
     * Gives the hour in 12-hour form with minutes and an AM/PM marker; it takes milliseconds,
     * unlike getRelativeString.
     */
    public static String getTimeString(long milli) {
        return getDate(milli, "h:mm aa");
    }

    /**
     * Formats the date as day/month/two-digit year from milliseconds, with no time part.
     */
    public static String getTimeInDay(long milli) {
        return getDate(milli, "dd/MM/yy");
    }


}
