/*
 * Calendar and SimpleDateFormat helpers that turn a "yyyy-MM-dd HH:mm:ss" timestamp into a short
 * chat label. The label is the time of day for today, month and day for this year, and the full
 * date otherwise. The current-date getters each build a fresh Calendar, and the comparisons read
 * the same fields from a given Calendar.
 */
package com.easemob.redpacketui.common;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间转换的工具类
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils2 {
    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    public static int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    public static String formatDate(Date date, String format) {
        // A new formatter is built per call, since SimpleDateFormat instances are not thread-safe;
        // format is any SimpleDateFormat pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(date);
    }

    public static Date parseDate(String datestr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(datestr);
        } catch (ParseException e) {
            // unparsable input yields null
        }
        return date;
    }

    /**
     * 当前月份，0到11
     */
    public static int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH);
    }

    /**
     * 从Calendar中获得月份
     *
     * @return 月份，0到11
     */
    public static int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH);
    }

    public static String formatMessageTime(String time) {
        String result = time;
        // Null or empty input gives an empty string, while text that fails to parse is returned
        // unchanged through result.
        if (TextUtils.isEmpty(time)) {
            return "";
        } else {
            Date date = parseDate(time);
            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Example: a timestamp from earlier today at 09:05:30 gives "09:05".
                if (isToday(calendar)) {
                    result = formatDate(date, "HH:mm");
                } else if (isThisYear(calendar)) {
                    result = formatDate(date, "MM-dd");
                } else {
                    result = formatDate(date, "yyyy-MM-dd");
                }
            }

            return result;
        }
    }

    public static int getCurrentDay() {
        Calendar calendar = Calendar.getInstance();

        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getDay(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isToday(Calendar calendar) {
        // All three fields must match; the month check is needed because the day of month alone
        // repeats every month.
        return getCurrentYear() == getYear(calendar) &&
                getCurrentMonth() == getMonth(calendar) &&
                getCurrentDay() == getDay(calendar);
    }

    public static boolean isThisYear(Calendar calendar) {
        return getCurrentYear() == getYear(calendar);
    }
}
