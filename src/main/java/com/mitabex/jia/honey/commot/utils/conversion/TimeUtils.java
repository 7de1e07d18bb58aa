/*
 * Formats millisecond timestamps as dates or as relative phrases in Chinese, and checks whether a
 * timestamp falls on today's calendar day.
 */
package com.mitabex.jia.honey.commot.utils.conversion;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Times are millisecond timestamps, shown in the device's time zone.
 */
public class TimeUtils {

    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // Compares calendar year and day, not a 24-hour window: 23:59 yesterday and 00:01 today
        // count as different days.
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    public static String longToYMD(long time) {
        // Uses the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }

    public static String longToYMDHM(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
    }

    /**
     * "刚刚" under a minute, then minutes, hours and days ago; a week or more shows the date.
     */
    public static String formatSomeAgo(Context context, long time) {
        // Integer division truncates: 119 minutes gives "1小时前" and 1440 minutes gives "1天前". A
        // time in the future gives negative minutes and "刚刚".
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 7 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return longToYMD(time);
    }
}
