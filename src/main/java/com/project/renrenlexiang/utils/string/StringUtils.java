/*
 * Static string helpers for empty checks, price styling, two-decimal money text, whitespace
 * removal and phone masking.
 */
package com.project.renrenlexiang.utils.string;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import java.text.DecimalFormat;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * Only null and "" count as empty; "  " does not.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Same test as isEmpty.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 价格：整数部分 bigSize，小数点及之后 smallSize（单位 px），如 "12.50" -> 大号 "12" + 小号 ".50"
     */
    public static CharSequence changTVsize(String price, int bigSize, int smallSize) {
        if (isEmpty(price)) {
            return "";
        }
        SpannableString span = new SpannableString(price);
        int dot = price.indexOf('.');
        // Without a dot the whole string is the large part, so "100" gets one span and no small
        // one.
        int end = dot < 0 ? price.length() : dot;
        span.setSpan(new AbsoluteSizeSpan(bigSize), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (end < price.length()) {
            span.setSpan(new AbsoluteSizeSpan(smallSize), end, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 金额保留两位小数，如 12.5 -> "12.50"
     */
    public static String formatMoney(double money) {
        // DecimalFormat rounds HALF_EVEN by default, so 0.125 gives "0.12".
        return new DecimalFormat("0.00").format(money);
    }

    /**
     * 数字字符串保留两位小数；空串为 "0.00"，非数字原样返回
     */
    public static String formateRate(String number) {
        // Whitespace-only text passes this check, fails parsing after trim and is returned
        // unchanged.
        if (isEmpty(number)) {
            return "0.00";
        }
        try {
            // trim lets padded input through, e.g. " 3.1 " becomes "3.10".
            return formatMoney(Double.parseDouble(number.trim()));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * Gives exactly the formateRate result.
     */
    public static String parse2Dec(String number) {
        return formateRate(number);
    }

    /**
     * 去掉所有空白字符
     */
    public static String getFilterEmptySpaceString(String str) {
        // \s matches ASCII whitespace only, so a full-width space U+3000 is kept.
        return str == null ? null : str.replaceAll("\\s+", "");
    }

    /**
     * 手机号中间四位打码：13812345678 -> 138****5678
     */
    public static String hidePhone(String phone) {
        // null and strings shorter than 11 characters come back unchanged.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps the first three characters and everything from index 7, so a 12-character string
        // keeps five trailing characters.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
