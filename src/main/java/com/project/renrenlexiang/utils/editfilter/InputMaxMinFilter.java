/*
 * Filters numeric input. Only digits and dots are accepted. An empty field cannot start with a dot
 * or with ZERO. Input after an existing dot is limited to POINTER_LENGTH positions. The value
 * formed by appending the input must fall within MIN_VALUE..MAX_VALUE. Once the field equals
 * MAX_VALUE, nothing more can be added. A rejected edit returns either "" or the replaced range,
 * so the field stays as it was.
 */
package com.project.renrenlexiang.utils.editfilter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设置输入框只能输入数字
 */
public class InputMaxMinFilter implements InputFilter {
    private int MAX_VALUE;
    private int MIN_VALUE;
    private int POINTER_LENGTH;
    private static final String POINTER = ".";

    private String ZERO;
    Pattern mPattern;

    public InputMaxMinFilter(int min, int max, String zero, int length) {
        MIN_VALUE = min;
        MAX_VALUE = max;
        this.ZERO = zero;
        this.POINTER_LENGTH = length;
        // Matches any run of digits and dots, including the empty string.
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        if (TextUtils.isEmpty(sourceText)) {
            // Deletions arrive with an empty source. Returning "" lets them proceed.
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        //已经存在小数点的情况下，只能输入小数
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                // A lone second dot is refused.
                if (POINTER.equals(sourceText)) {

                    return "";
                }

                //判断小数点后面的数字的长度
                if (dend - destText.indexOf(POINTER) > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);

                }
            }
        } else {
            //输入框为空时 不能以小数点或者ZERO开头
            if (!matcher.matches()) {
                return "";
            } else {
                if ((POINTER.equals(sourceText) || ZERO.equals(sourceText)) && TextUtils.isEmpty(destText)) {
                    return "";
                }
            }
        }
        // The candidate is the whole current text with the input appended, e.g. "12" + "5" gives
        // 125.
        double sumText = Double.parseDouble(destText + sourceText);

        if (sumText > MAX_VALUE || sumText < MIN_VALUE) {
            return dest.subSequence(dstart, dend);
        }

        //已经达到最大值时不再追加
        if (!TextUtils.isEmpty(destText)) {
            double temp = Double.parseDouble(destText);
            // With max 100, a field holding "100" accepts no further characters.
            if (temp == (MAX_VALUE)) {
                return dest.subSequence(dstart, dend);

            }
        }
        return sourceText;
    }
}
