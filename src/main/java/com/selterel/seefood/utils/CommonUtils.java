/*
 * Static helpers that turn millisecond timestamps and date strings into formatted text and back,
 * parse and round numeric strings for money display, and handle small Android chores: the soft
 * keyboard, a WeChat availability check and resolving a content Uri to a File. Most methods build
 * a fresh SimpleDateFormat per call in the device's default time zone and locale, so they share no
 * state. The exception is getDateFormat, which keeps one parser per thread for IsToday and
 * IsYesterday. getStandardDate builds its relative-time text with the HH:mm and month-day
 * formatters further down. Only some parsers turn empty input into zero; the rest let
 * NumberFormatException escape.
 */
package com.selterel.seefood.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CommonUtils {

    /**
     * 将时间戳转换为日期(年.月.日)
     */
    public static String GetTime(String s) {
        // Input is epoch milliseconds as text; Long.parseLong throws NumberFormatException for
        // empty or non-numeric input, so callers must pass digits only.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        long t = Long.parseLong(s);
        return format.format(new Date(t));
    }

    /**
     * 将时间戳转换为日期(x年x月x日)
     */
    public static String GetTimeYear(String s) {
        // Same millisecond input rule as GetTime; only the pattern differs, giving year, month and
        // day with Chinese unit characters.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        long t = Long.parseLong(s);
        return format.format(new Date(t));
    }

    /**
     * 将时间转换为时间戳
     *
     * @param s
     * @return
     */
    public static long convertTimeToLong(String s) {
        // Stays 0 when parsing fails, so a return of 0 means either the epoch or an unparseable
        // string; any exception is caught and printed rather than thrown.
        long times = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d;
            d = sdf.parse(s);
            times = d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    //将时间转换为时间戳
    public static long convertTimeToLongDistribution(String timeString) {
        long timeStamp = 0;
        // Same contract as convertTimeToLong but the pattern stops at minutes;
        // SimpleDateFormat.parse need not consume the whole text, so input that also carries
        // seconds still parses with the seconds ignored.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date d;
            d = sdf.parse(timeString);
            timeStamp = d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * 将时间转换为时间戳
     *
     * @param times
     * @return
     * @throws ParseException
     */
    public static String dateToStamp(String times) throws ParseException {
        // Unlike convertTimeToLong, a parse failure propagates as ParseException, and the
        // millisecond value is returned as a decimal string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = sdf.parse(times);
        long ts = date.getTime();
        String stamp = String.valueOf(ts);
        return stamp;
    }


    public static boolean isListEmpty(List list) {
        // Null counts as empty, so callers can skip their own null check.
        boolean isEmpty = list == null || list.size() == 0;
        return isEmpty;
    }

    public static long str2Long(String param) {
        // Null or empty input falls back to "0" and yields 0; other non-numeric text still throws
        // NumberFormatException from Long.valueOf.
        String s = "0";
        if (!TextUtils.isEmpty(param)) {
            s = param;
        }
        return Long.valueOf(s);
    }

    public static double strToDoble(String s) {
        String m = "0";
        if (!TextUtils.isEmpty(s)) {
            m = s;
        }
        double d = Double.valueOf(m);
        // new BigDecimal(double) takes the exact binary value of d before rounding half-up to two
        // places, so "12.3456" becomes 12.35 and empty input yields 0.0.
        BigDecimal bigDecimal = new BigDecimal(d).setScale(2, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }

    public static double strToDobleBigDecimal(String s) {
        String m = "0";
        if (!TextUtils.isEmpty(s)) {
            m = s;
        }
        // Same empty-to-zero fallback as strToDoble, but the parsed value is returned without
        // rounding.
        double d = Double.valueOf(m);
        return d;
    }

    public static double strToDobleMap(String s) {
        String m = "0";
        if (!TextUtils.isEmpty(s)) {
            m = s;
        }
        // Behaves exactly like strToDobleBigDecimal: empty or null input gives 0.0 and the value
        // is returned unrounded.
        double d = Double.valueOf(m);
        return d;
    }

    /**
    *label    :int转double
    */
    public static double intToDoble(int i) {
        return Double.valueOf(i);
    }

    public static int strToInt(String s) {
        return Integer.parseInt(s);
    }

    public static double toDouble2Dot(double d) {
        // Rounds half-up to two decimals, for example 3.14159 becomes 3.14 while 2.5 stays 2.5.
        BigDecimal bigDecimal = new BigDecimal(d).setScale(2, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }

    /**
     * 获取当前系统时间戳
     *
     * @return
     */
    public static String getTimestamp() {
        // Current time in epoch milliseconds, turned into a decimal string by concatenation with
        // an empty string.
        String timestamp = Calendar.getInstance().getTimeInMillis() + "";
        return timestamp;
    }

    /**
     * 获取当前系统时间戳
     *
     * @return
     */
    public static long getTimestampLong() {
        long timestamp = Calendar.getInstance().getTimeInMillis();
        return timestamp;
    }

    /**
     * 将时间戳转为代表"距现在多久之前"的字符串
     *
     * @param timeStr 时间戳
     * @return
     */
    public static String getStandardDate(String timeStr) {

        StringBuffer sb = new StringBuffer();

        long t = Long.parseLong(timeStr);

        // time is the age of the timestamp in milliseconds; a timestamp in the future makes it
        // negative, which falls through to the 刚刚 text below.
        long time = System.currentTimeMillis() - t;
        long mill = (long) Math.ceil(time / 1000);//秒前

        // The first division by 60 is on a long, then by 1000.0f, so a three-minute-old item gives
        // 180000 / 60 = 3000, then 3.0, ceil 3, which is under the five-minute cut.
        long minute = (long) Math.ceil(time / 60 / 1000.0f);// 分钟前

        long hour = (long) Math.ceil(time / 60 / 60 / 1000.0f);// 小时

        // Counts local calendar midnights crossed, not 24-hour spans: now (t + time) and t are
        // each shifted by the zone offset at that instant and cut to whole days, so an item from
        // 23:50 viewed at 00:10 gives day 1 after only twenty minutes.
        long day = (t + time + TimeZone.getDefault().getOffset(t + time)) / 86400000
                - (t + TimeZone.getDefault().getOffset(t)) / 86400000;// 天前（按日历日）

        // More than 5 days shows month and day, 2 to 5 shows the count with a days-ago suffix, 1
        // shows 昨天 plus HH:mm, and the same day shows 刚刚 under five minutes or HH:mm otherwise.
        // Passing the primitive t selects the long overload of transferLongToDateYMDMomentDay,
        // which prints month and day, not the String overload that prints only the day.
        if (day - 5 > 0) {
            sb.append(transferLongToDateYMDMomentDay(t));
        } else if (day - 2 >= 0) {
            sb.append(day + "天前");
        } else if (day - 1 >= 0) {
            sb.append("昨天" + " " + transferLongToDateHM(t));
        } else {
            if (minute - 5 < 0) {
                sb.append("刚刚");
            } else {
                sb.append(transferLongToDateHM(t));
            }
        }

        return sb.toString();
    }

    /**
     * 将long转换为时间日期
     */
    public static String transferLongToDate(Long longTime) {
        // The Long parameter is unboxed when building the Date, so a null argument throws
        // NullPointerException.
        Date date = new Date(longTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * 将long转换为时间日期(只有天)
     */
    public static String transferLongToDateDay(String longTime) {
        // Null or empty input becomes 0, which formats the epoch in the device's zone rather than
        // throwing.
        long longTimes=Long.valueOf(TextUtils.isEmpty(longTime)?"0":longTime);
        Date date = new Date(longTimes);
        SimpleDateFormat format = new SimpleDateFormat("dd");
        return format.format(date);
    }

    /**
     * 将long转换为时间日期(年,月)
     */
    public static String transferLongToDateMonthYear(String longTime) {
        long longTimes=Long.valueOf(TextUtils.isEmpty(longTime)?"0":longTime);
        Date date = new Date(longTimes);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * 将long转换为时间日期(年,月,日)
     */
    public static String transferLongToDateYMD(Long longTime) {
        Date date = new Date(longTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 将long转换为时间日期(x月x日)
     */
    public static String transferLongToDateYMDMomentDay(long longTime) {
        Date date = new Date(longTime);
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        return format.format(date);
    }

    /**
     * 将long转换为时间日期(年,月,日)
     */
    public static String transferLongToDateYMDDistribution(Long longTime) {
        // Produces the same yyyy-MM-dd text as transferLongToDateYMD.
        Date date = new Date(longTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 将String转换为日期,只保留日
     */
    public static String transferLongToDateYMDMomentDay(String longTime) {
        // Shares its name with the long overload but prints only the two-digit day; which one runs
        // depends on the argument's static type.
        long longTimes=Long.valueOf(longTime);
        Date date = new Date(longTimes);
        SimpleDateFormat format = new SimpleDateFormat("dd");
        return format.format(date);
    }

    /**
     * 将String转换为日期,只保留月
     */
    public static String transferLongToDateYMDMomentMonth(String longTime) {
        long longTimes=Long.valueOf(longTime);
        Date date = new Date(longTimes);
        SimpleDateFormat format = new SimpleDateFormat("MM月");
        return format.format(date);
    }



    /**
     * 将long转换为时间日期(x月x日 时：分)
     */
    public static String transferStringToDate(String longTime) {
        long longTimes=Long.valueOf(longTime);
        Date date = new Date(longTimes);
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
        return format.format(date);
    }

    /**
     * 将long转换为时间日期(x月x日)
     */
    public static String transferStringToDateYMDMomentDay(String longTime) {
        long longTimes=Long.valueOf(longTime);
        Date date = new Date(longTimes);
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        return format.format(date);
    }

    /**
     * 将long转换为时间(时：分)
     */
    public static String transferLongToDateHM(Long longTime) {
        Date date = new Date(longTime);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * 将long转换为时间(只有小时和分钟)
     */
    public static String transferLongToDateHMDistribution(String longTime) {
        long longTimes=Long.valueOf(longTime);
        Date date = new Date(longTimes);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    public static int towLondReduce(long lo1, long lo2) {
        // Whole days between two millisecond instants, truncated toward zero: a 36-hour gap gives
        // 1 and a negative gap gives a negative count. The quotient passes through its decimal
        // string, so a value outside int range makes parseInt throw NumberFormatException.
        return Integer.parseInt(String.valueOf((lo1 - lo2) / (24 * 60 * 60 * 1000)));
    }

    public static int doubleDivideBigDecimal(double l1, double l2) {
        // Divides as doubles and truncates toward zero, so 7 / 2 gives 3; a zero divisor yields an
        // infinite or NaN double, which the BigDecimal constructor rejects with
        // NumberFormatException.
        BigDecimal B1 = new BigDecimal(l1 / l2);
        return B1.intValue();
    }

    public static double toCalculateDivide(double l1, double l2) {
        // Rounds the double quotient half-up to two places, so 10 / 3 gives 3.33.
        BigDecimal B1 = new BigDecimal(l1 / l2).setScale(2, RoundingMode.HALF_UP);
        return B1.doubleValue();
    }

    /**
     * 按逗号分割字符串
     *
     * @param data
     * @return
     */

    public static String[] convertStrToArray(String data) {
        // String.split drops trailing empty strings, so "a,,b," gives three elements with an empty
        // middle one; null input throws NullPointerException.
        String[] purchasedIs = data.split(",");
        return purchasedIs;
    }

    /**
     * 键盘隐藏
     *
     * @param context
     * @param view
     */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token tells the input method which window's keyboard to hide.
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);

    }

    /**
     * 键盘显示
     *
     * @param context
     * @param view
     */
    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so calling this while the keyboard is already
        // visible hides it.
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);

    }

    public static SimpleDateFormat getDateFormat() {
        // Each thread lazily gets its own yyyy-MM-dd parser on first call, because a
        // SimpleDateFormat instance must not be shared across threads.
        if(null == DateLocal.get()) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }

    /**
     * Holds the per-thread formatter handed out by getDateFormat; it is set up when the class
     * loads, before any method can run.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<>();

    /**
     * 是否是当天
     *
     * @param sdate
     * @return
     */
    public static boolean IsToday(String sdate) throws ParseException {
        Calendar today = Calendar.getInstance();
        Date d = new Date(System.currentTimeMillis());
        today.setTime(d);
        Calendar odate = Calendar.getInstance();
        odate.setTime(getDateFormat().parse(sdate));
        // The parsed date is today only when both year and day-of-year match in the device's
        // default zone; input not matching yyyy-MM-dd throws ParseException.
        if (odate.get(Calendar.YEAR) != today.get(Calendar.YEAR)) {
            return false;
        }
        int days = odate.get(Calendar.DAY_OF_YEAR)- today.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return true;
        }
        return false;
    }

    /**
     * 是否是昨天
     *
     * @param sdate
     * @return
     */
    public static boolean IsYesterday(String sdate) throws ParseException{
        Calendar today = Calendar.getInstance();
        Date d = new Date(System.currentTimeMillis());
        today.setTime(d);
        Calendar odate = Calendar.getInstance();
        odate.setTime(getDateFormat().parse(sdate));
        // The day after the date must be today, so 12-31 is yesterday on 01-01.
        odate.add(Calendar.DATE, 1);
        // Checking the year first stops the same day-of-year in another year from counting.
        if (odate.get(Calendar.YEAR) != today.get(Calendar.YEAR)) {
            return false;
        }
        int days = odate.get(Calendar.DAY_OF_YEAR)- today.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return true;
        }
        return false;
    }

    /**
     * 获取北京时间
     *
     * @return
     */
    public static String getBeiJinTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The zone is fixed at GMT+08, so the date follows that offset whatever the device zone
        // is; getPayBeiJinTime below returns the same text.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String date = sdf.format(new Date());
        return date;
    }

    /**
     * 获取北京时间
     *
     * @return
     */
    public static String getPayBeiJinTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String date = sdf.format(new Date());
        return date;
    }

    public static String doubleTrans(double num) {
        // A whole number prints without a fractional part: 3.0 gives "3", 3.5 gives "3.5".
        if(Math.round(num)-num == 0) {
            return String.valueOf((long)num);
        }
        return String.valueOf(num);
    }

    /**
     * 将小数格式化为保留两位小数的字符串
     *
     * @param money
     * @return
     */
    public static String tocalculateYuanDoble(double money) {
        // The pattern forces at least one integer digit and exactly two decimals, so 0.5 gives
        // "0.50"; DecimalFormat rounds half-even by default and uses the default locale's decimal
        // separator.
        java.text.DecimalFormat df = new java.text.DecimalFormat("######0.00");
        String str = df.format(money);
        return str;
    }

    /**
     * 将传来的金额由分转换为元
     *
     * @param total
     * @return
     */
    public static String toCalculateYuan(String total) {
        String num = "0";
        if (!TextUtils.isEmpty(total)) {
            num = total;
        }
        // Input is in fen, so "12345" gives 123.45 before Arith.round2dot formats it; empty or
        // null input counts as 0.
        double yuan = Double.valueOf(num) / 100;
        return Arith.round2dot(yuan);
    }

    /**
     * 字符串两位小数相减
     *
     * @param a
     * @param b
     * @return
     */
    public static String subtractDoubeToStr(String a, String b) {
        String aReal = "0";
        String bReal = "0";
        if (!TextUtils.isEmpty(a)) {
            aReal = a;
        }
        if (!TextUtils.isEmpty(b)) {
            bReal = b;
        }
        double aValue = Double.valueOf(aReal);
        double bValue = Double.valueOf(bReal);
        // Each operand is rounded to two places on its own, then the difference is divided by 100
        // and turned into text, so "500" and "120" give "3.8".
        BigDecimal aValueBigDecimal = new BigDecimal(aValue).setScale(2, RoundingMode.HALF_UP);
        BigDecimal bValueBigDecimal = new BigDecimal(bValue).setScale(2, RoundingMode.HALF_UP);
        return "" + ((aValueBigDecimal.doubleValue() - bValueBigDecimal.doubleValue()) / 100);
    }

    public static String[] splitSpace(String s) {
        // Splits on runs of whitespace; leading whitespace yields an empty first element, so " a
        // b" gives three elements.
        return s.split("\\s+");
    }

    public static void setData(TextView mTvData, String datetime) {
        // Empty input leaves the TextView unchanged; text containing a hyphen is shown as an
        // already formatted date, anything else is treated as epoch milliseconds and shown through
        // stampToymd.
        if (!TextUtils.isEmpty(datetime)) {
            if (datetime.contains("-")) {
                mTvData.setText(datetime);
            } else {
                mTvData.setText(stampToymd(datetime));
            }
        }
    }

    /*
     * 将时间戳转换为时间
     */
    public static String stampToDate(String s){
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // new Long(s) parses decimal text and throws NumberFormatException on empty or non-numeric
        // input, as do the three variants below, which differ only in pattern.
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    public static String stampToymd(String s){
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    public static String stampToymds(String s){
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy/MM/dd");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    public static String stampToymdss(String s){
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     *判断微信是否可用
     *
     * @param api 微信api
     * @return true:可用
     *
     */
    public static boolean isWXAppInstalledAndSupported(IWXAPI api) {
        // Returns true when either check passes, so an installed app alone is enough.
        return api.isWXAppInstalled() || api.isWXAppSupportAPI();
    }

    public static boolean isWXInstall(Context context) {
        // Asks the API object that WXUtils returns for this context whether the app is installed.
        return WXUtils.WXApi(context).isWXAppInstalled();
    }

    /**
     * 判断字符串是否为零
     *
     * @param s
     * @return
     */
    public static boolean isZeroString(String s) {
        // Only null or the exact text "0" count; "0.0", "00" and the empty string return false.
        return s == null || s.equals("0");
    }

    /**
     * 去掉字符串的.0
     *
     * @param s
     * @return
     */
    public static String subZeroAndDot(String s) {
        // Runs only when a dot appears after the first character; trailing zeros go first and then
        // a lone trailing dot, so "2.50" gives "2.5" and "3.00" gives "3", while "100" keeps its
        // zeros.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * 四舍五入保留0位小数
     *
     * @param f
     * @return
     */
    public static double toValueOf0(double f) {
        // Half-up rounding to an integer moves halves away from zero, so 2.5 gives 3.0 and -2.5
        // gives -3.0.
        BigDecimal bigDecimal = new BigDecimal(f).setScale(0, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }

    /**
     * 是否是合法的金额 0.01,0.1 ,1,1.0 都是合法的金额
     */
    public static boolean legalCashNumber(String sugarNum) {
        // The whole string must match: a number starting with a nonzero digit, optionally followed
        // by a dot and digits, or a zero-led decimal whose last digit is nonzero. So "1.", "1.0"
        // and "0.01" pass, while "0", "0.0", "0.10" and "01" fail.
        String reg = "([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])";
        return sugarNum.matches(reg);
    }

    public static File uri2File(Uri uri, Activity activity) {
        String img_path;
        String[] proj = {"_data"};
        // Queries the _data column, which holds a file system path for media Uris; when the
        // resolver returns no cursor, the Uri's own path is used instead.
        Cursor actualimagecursor = activity.getContentResolver().query(uri, proj, null, null, null);
        if (actualimagecursor != null) {
            // Only the first row is read, and the cursor is closed before the File is built.
            actualimagecursor.moveToFirst();
            int actual_image_column_index = actualimagecursor.getColumnIndex(proj[0]);
            img_path = actualimagecursor.getString(actual_image_column_index);
            actualimagecursor.close();
        } else {
            img_path = uri.getPath();
        }
        File file = new File(img_path);
        return file;

    }

}
