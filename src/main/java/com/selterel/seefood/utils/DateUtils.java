/*
 * Turns epoch milliseconds into display text through one private helper that formats in the
 * Chinese locale and the device's default time zone. It also parses a date with an hour and minute
 * back into milliseconds. getWeek and belongCalendar work on plain milliseconds, so values from
 * dateToStamp can go straight into belongCalendar.
 */
package com.selterel.seefood.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times (milliseconds) for display and parses the delivery-slot times.
 */
public class DateUtils {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * A new formatter is made on every call because SimpleDateFormat holds mutable state and is
     * not thread-safe.
     */
    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * e.g. 2018-07-15
     */
    public static String transferLongToDateYMD(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * e.g. 2018-07-15 09:30:00
     */
    public static String transferLongToDateYMDHMS(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /**
     * e.g. 2018.07
     */
    public static String transferLongToDateYM(long time) {
        return format("yyyy.MM", time);
    }

    /**
     * The day of the month, e.g. 05
     */
    public static String transferLongD(long time) {
        return format("dd", time);
    }

    /**
     * e.g. 07月15日
     */
    public static String transferLongM_d(long time) {
        return format("MM月dd日", time);
    }

    /**
     * e.g. 09:30
     */
    public static String transferLongHour_Minute(long time) {
        return format("HH:mm", time);
    }

    /**
     * @return the weekday, 周日 to 周六
     */
    public static String getWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
        // WEEK_DAYS. Example: Monday is 2 and gives index 1.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Parses "yyyy-MM-dd H:mm", e.g. "2018-07-15 8:30".
     *
     * @return the time in milliseconds, or -1 when the text is not such a date
     */
    public static long dateToStamp(String s) {
        try {
            // The single H accepts one- or two-digit hours, so 8:30 and 08:30 both parse; only a
            // ParseException is mapped to -1.
            return new SimpleDateFormat("yyyy-MM-dd H:mm", Locale.CHINA).parse(s).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * Whether time lies in [begin, end): from begin included to end excluded.
     */
    public static boolean belongCalendar(long time, long begin, long end) {
        // The range is half-open, so two slots that share a boundary never both contain it.
        // Example: 10:00 belongs to the 10:00–12:00 slot, not to 8:00–10:00.
        return time >= begin && time < end;
    }
}
