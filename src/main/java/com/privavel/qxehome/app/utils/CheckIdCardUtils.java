/*
 * Checks 18-character resident ID numbers and reads gender and birth date from them. validateCard
 * normalises the input, then runs the format, region, birth-date and check-character tests in that
 * order and stops at the first failure. The two extractors do no validation of their own, so they
 * should only get numbers that have passed validateCard; a string that is too short makes them
 * throw.
 */
package com.privavel.qxehome.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 18位居民身份证号校验（GB 11643）：地区码、出生日期、校验码；并取性别与生日
 */
public class CheckIdCardUtils {

    /** 前17位的加权因子 */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 加权和模11后对应的校验码 */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /** 省级行政区代码 */
    private static final Set<String> PROVINCE_CODES = new HashSet<String>(Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "91"));

    /**
     * 是否为有效的18位身份证号
     */
    public static boolean validateCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Upper-casing lets a trailing lowercase x pass the pattern and compare equal to the 'X'
        // check code.
        String card = idCard.trim().toUpperCase(Locale.US);
        if (!card.matches("\\d{17}[\\dX]")) {
            return false;
        }
        if (!PROVINCE_CODES.contains(card.substring(0, 2))) {
            return false;
        }
        Date birth = parseBirth(card);
        // Lenient parsing is off, so an impossible date such as 20150230 fails to parse. Future
        // dates and years before 1900 are rejected too; the year check works as a string
        // comparison because the year always has four digits.
        if (birth == null || birth.after(new Date()) || card.substring(6, 10).compareTo("1900") < 0) {
            return false;
        }
        // Example: if the weighted sum of the first 17 digits is 189, then 189 % 11 = 2 and
        // CHECK_CODES[2] is 'X', so the last character must be X.
        return getCheckCode(card) == card.charAt(17);
    }

    /**
     * 性别：1 男（第17位为奇数），2 女
     */
    public static int getGenderByIdCardInt(String idCard) {
        // Index 16 is the 17th character, e.g. a digit 3 gives 1 and a digit 8 gives 2; the input
        // is trimmed but its length is not checked.
        int digit = idCard.trim().charAt(16) - '0';
        return digit % 2 == 1 ? 1 : 2;
    }

    /**
     * 生日 yyyy-MM-dd
     */
    public static String getBirthByIdCard(String idCard) {
        String card = idCard.trim();
        // Characters 7 to 14 hold the birth date, e.g. 19491231 becomes 1949-12-31; a lowercase or
        // untrimmed input is handled only by trim here.
        return card.substring(6, 10) + "-" + card.substring(10, 12) + "-" + card.substring(12, 14);
    }

    private static Date parseBirth(String card) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        try {
            return format.parse(card.substring(6, 14));
        } catch (ParseException e) {
            return null;
        }
    }

    private static char getCheckCode(String card) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Only the first 17 characters are weighted; the format check has already ensured that
            // they are digits.
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11];
    }
}
