package com.selterel.seefood.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 由于Java的简单类型不能够精确的对浮点数进行运算，这个工具类提供精
 * 确的浮点数运算，包括加减乘除和舍入。
 */
public class Arith {
    // 默认除法运算精度
    private static final int DEF_DIV_SCALE = 10;


    private Arith() {
    }

    /**
     * 两个Double数相加
     *
     * @param v1
     * @param v2
     * @return Double
     */
    public static double add(double v1, double v2) {
        // Double.toString gives the shortest decimal form, so 0.1 is taken as exactly 0.1.
        // add(0.1, 0.2) therefore returns 0.3, not 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 比较大小
     *
     * @param v1
     * @param v2
     * @return v1 大于v2 返回1，相等返回0，小于返回-1
     */
    public static int compareTo(double v1, double v2) {
        // new BigDecimal(double) keeps the exact binary value, so the order matches plain double
        // comparison. NaN or infinity throws NumberFormatException.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.compareTo(b2);
    }

    /**
     * 两个Double数相除
     *
     * @param v1
     * @param v2
     * @return Double
     */
    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 两个Double数相除
     *
     * @param v1
     * @param v2
     * @param scale 表示需要精确到小数点以后几位。
     * @return Double
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // UP rounds away from zero, so div(1, 3, 2) = 0.34. A v2 of 0 throws ArithmeticException.
        return b1.divide(b2, scale, RoundingMode.UP).doubleValue();
    }


    /**
     * 判断是否相等
     *
     * @param v1
     * @param v2
     * @return 如果v1 等于v2 则 返回true 否则false
     */
    public static boolean eq(double v1, double v2) {
        return compareTo(v1, v2) == 0 ? true : false;
    }


    /**
     * 判断是否相等
     *
     * @param v1
     * @param v2
     * @return 如果v1 等于v2 则 返回true 否则false
     */
    public static boolean eq(double v1, double v2, int scale) {
        // Both values are rounded away from zero before comparing. At scale 2, 1.231 and 1.239
        // both become 1.24 and compare equal.
        double round1 = round(v1, scale);
        double round2 = round(v2, scale);
        return compareTo(round1, round2) == 0 ? true : false;
    }

    /**
     * 比较大小
     *
     * @param v1
     * @param v2
     * @return 如果v1 大于v2 则 返回true 否则false
     */
    public static boolean gt(double v1, double v2) {
        // BigDecimal.compareTo returns exactly -1, 0 or 1, so testing == 1 covers every greater
        // case.
        return compareTo(v1, v2) == 1 ? true : false;
    }


    /**
     * 比较大小
     *
     * @param v1
     * @param v2
     * @return 如果v1 大于v2 则 返回true 否则false
     */
    public static boolean gt(double v1, double v2, int scale) {
        double round1 = round(v1, scale);
        double round2 = round(v2, scale);
        return compareTo(round1, round2) == 1 ? true : false;
    }

    /**
     * 比较大小
     *
     * @param v1
     * @param v2
     * @return 如果v1 大于或等于v2 则 返回true 否则false
     */
    public static boolean gtOrEq(double v1, double v2) {
        return gt(v1, v2) || eq(v1, v2);
    }

    /**
     * 比较大小
     *
     * @param v1
     * @param v2
     * @return 如果v1 大于或等于v2 则 返回true 否则false
     */
    public static boolean gtOrEq(double v1, double v2, int scale) {
        return gt(v1, v2, scale) || eq(v1, v2, scale);
    }

    /**
     * 比较大小
     *
     * @param v1
     * @param v2
     * @return 如果v1 小于v2 则 返回true 否则false
     */
    public static boolean lt(double v1, double v2) {
        return compareTo(v1, v2) == -1 ? true : false;
    }


    /**
     * 比较大小
     *
     * @param v1
     * @param v2
     * @return 如果v1 小于v2 则 返回true 否则false
     */
    public static boolean lt(double v1, double v2, int scale) {
        double round1 = round(v1, scale);
        double round2 = round(v2, scale);
        return compareTo(round1, round2) == -1 ? true : false;
    }

    /**
     * 比较大小
     *
     * @param v1
     * @param v2
     * @return 如果v1 小于或等于v2 则 返回true 否则false
     */
    public static boolean ltOrEq(double v1, double v2) {
        return lt(v1, v2) || eq(v1, v2);
    }

    /**
     * 比较大小
     *
     * @param v1
     * @param v2
     * @return 如果v1 小于或等于v2 则 返回true 否则false
     */
    public static boolean ltOrEq(double v1, double v2, int scale) {
        return lt(v1, v2, scale) || eq(v1, v2, scale);
    }

    /**
     * 两个Double数相乘
     *
     * @param v1 double1
     * @param v2 double2
     * @return Double
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }


    /**
     * Always divides the smaller value by the larger, so the result is at most 100%. percentage(7,
     * 3, 4) gives 3/7 → 0.4286 → "42.86%". Two zeros throw ArithmeticException, and a zero with a
     * positive value gives "0.0%".
     */
    public static String percentage(double v1, double v2, int scale) {
        String str = "";
        if (Arith.ltOrEq(v1, v2)) {
            str = Arith.mul(Arith.div(v1, v2, scale), 100) + "%";
        } else {
            str = Arith.mul(Arith.div(v2, v1, scale), 100) + "%";
        }
        return str;
    }


    public static void main(String[] args) {
        System.out.println(Arith.percentage(7, 3, 4));
    }

    /**
     * 返回两个中最大值
     */
    public static double returnMax(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.max(b2).doubleValue();
    }

    /**
     * 返回两个中最小值
     */
    public static double returnMin(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.min(b2).doubleValue();
    }

    /**
     * 提供精确的小数位舍入处理，多余的位数向远离零的方向进位。
     *
     * @param v     需要舍入的数字
     * @param scale 小数点后保留几位
     * @return 舍入后的结果
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v));
        BigDecimal b2 = new BigDecimal("1");
        // Dividing by 1 at the given scale only rescales the value. round(2.001, 2) = 2.01 and
        // round(-2.001, 2) = -2.01.
        return b1.divide(b2, scale, RoundingMode.UP).doubleValue();
    }

    /**
     * 保留两位小数的舍入处理，多余的位数向远离零的方向进位。
     *
     * @param v 需要舍入的数字
     * @return 舍入后的结果
     */
    public static String round2dot(double v) {
        BigDecimal b1 = new BigDecimal(Double.toString(v));
        BigDecimal b2 = new BigDecimal("1");
        // The value passes through a double, so trailing zeros are lost: 1.5 gives "1.5", not
        // "1.50".
        return "" + b1.divide(b2, 2, RoundingMode.UP).doubleValue();
    }

    public static String string(double v) {
        return Double.toString(v);
    }


    /**
     * 两个Double数相减
     *
     * @param v1
     * @param v2
     * @return Double
     */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    public static float toFloat(double v1) {
        BigDecimal b1 = new BigDecimal(v1);
        return b1.floatValue();
    }

    public static int toInt(double v1) {
        BigDecimal b1 = new BigDecimal(v1);
        // intValue truncates toward zero (2.9 → 2, -2.9 → -2) and keeps only the low 32 bits when
        // the value is out of int range.
        return b1.intValue();
    }

    public static String toIntString(double v1) {
        BigDecimal b1 = new BigDecimal(v1);
        return String.valueOf(b1.intValue());
    }

    public static long toLong(double v1) {
        BigDecimal b1 = new BigDecimal(v1);
        // Truncates toward zero like toInt, and keeps only the low 64 bits when the value is out
        // of range.
        return b1.longValue();
    }

}
