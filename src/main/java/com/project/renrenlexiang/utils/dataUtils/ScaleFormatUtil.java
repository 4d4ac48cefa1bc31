/*
 * Formats numbers as text: scaleDouble and scaleFormat round through DecimalFormat with a fixed or
 * given pattern, while formatNum truncates through BigDecimal.
 */
package com.project.renrenlexiang.utils.dataUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 作用：处理数据格式化
 */
public class ScaleFormatUtil {
    /**
     * Patterns for scaleFormat: the count of zeros after the point is the fixed number of
     * decimals, e.g. FORMAT_MODE_2 turns 3 into "3.00".
     */
    public static final String FORMAT_MODE_0 = "0";
    public static final String FORMAT_MODE_1 = "0.0";
    public static final String FORMAT_MODE_2 = "0.00";
    public static final String FORMAT_MODE_3 = "0.000";
    public static final String FORMAT_MODE_4 = "0.0000";
    public static final String FORMAT_MODE_5 = "0.00000";
    public static final String FORMAT_MODE_6 = "0.000000";

    public final static String scaleDouble(int d) {
        // DecimalFormat rounds HALF_EVEN and uses the default locale's decimal separator, e.g.
        // 1.25 with FORMAT_MODE_1 gives "1.2".
        return new DecimalFormat(FORMAT_MODE_2).format(d);
    }

    public final static String scaleDouble(double d) {
        return new DecimalFormat(FORMAT_MODE_2).format(d);
    }

    public final static String scaleDouble(float d) {
        return new DecimalFormat(FORMAT_MODE_2).format(d);
    }

    public final static String scaleFormat(int d, String mode) {
        return new DecimalFormat(mode).format(d);
    }

    public final static String scaleFormat(double d, String mode) {
        return new DecimalFormat(mode).format(d);
    }

    public final static String scaleFormat(float d, String mode) {
        return new DecimalFormat(mode).format(d);
    }

    public final static String scaleFormat(String d, String mode) {
        // Non-numeric text throws NumberFormatException from BigDecimal.
        return new DecimalFormat(mode).format(new BigDecimal(d));
    }

    public static String formatNum(double amount, int scaleSize) {
        BigDecimal bd = BigDecimal.valueOf(amount);
        // DOWN truncates toward zero, e.g. 2.789 at scale 2 gives "2.78" and -2.789 gives "-2.78";
        // valueOf goes through Double.toString, so 0.1 stays 0.1.
        BigDecimal result = bd.setScale(scaleSize, RoundingMode.DOWN);
        return result + "";
    }
    public static String formatNum(String amount, int scaleSize) {
        BigDecimal bd = new BigDecimal(amount);
        BigDecimal result = bd.setScale(scaleSize, RoundingMode.DOWN);
        return result + "";
    }
}
