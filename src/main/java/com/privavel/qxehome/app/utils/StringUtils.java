/*
 * Parses, checks and formats strings for the app's forms and prices. The validators and parsers
 * trim their input and turn null into false or a default value instead of throwing. FileUtils and
 * TimeUtils use isEmpty for their blank checks.
 */
package com.privavel.qxehome.app.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /** 大陆手机号：1开头，第二位3-9，共11位 */
    private final static Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private final static Pattern EMAIL = Pattern
            .compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

    /**
     * null、空串或只含空白字符时为 true
     */
    public static boolean isEmpty(String input) {
        return input == null || input.trim().length() == 0;
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static int toInt(String str, int defValue) {
        try {
            // Null, blank, decimal text such as 3.5, and values outside the int range all fall
            // through to defValue.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return defValue;
        }
    }

    public static int toInt(String str) {
        return toInt(str, 0);
    }

    public static double toDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            // Null or unparsable input gives 0, which cannot be told apart from a real 0.
            return 0;
        }
    }

    public static boolean toBool(String b) {
        // Only "true" in any letter case, after trimming, gives true.
        return b != null && Boolean.parseBoolean(b.trim());
    }

    public static String toString(int i) {
        return String.valueOf(i);
    }

    /**
     * 金额等小数保留两位，如 300 -> "300.00"
     */
    public static String toString(double d) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale, and adds no
        // grouping: 1234.5 becomes "1234.50".
        return String.format(Locale.US, "%.2f", d);
    }

    /**
     * 货币符号
     */
    public static String currencyCount() {
        return "¥";
    }

    /**
     * 把 text 中（最后一次出现的）part 设为 color 颜色
     */
    public static SpannableString spannableString(String text, String part, int color) {
        SpannableString ss = new SpannableString(text);
        // A null or empty part skips colouring; lastIndexOf means only the last occurrence is
        // coloured, e.g. part "1" in "101" colours index 2.
        int start = (part == null || part.length() == 0) ? -1 : text.lastIndexOf(part);
        if (start >= 0) {
            ss.setSpan(new ForegroundColorSpan(color), start, start + part.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
