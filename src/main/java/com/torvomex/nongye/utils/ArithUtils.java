/*
 * Decimal helpers for chart and price values. Division goes through BigDecimal with half-up
 * rounding, rounding up snaps a value to a multiple for a chart's top tick, and a literal text
 * removal strips separators.
 */
package com.torvomex.nongye.utils;

import java.math.BigDecimal;

/**
 * 精确的除法与取整
 */
public class ArithUtils {
    private volatile static ArithUtils instance = null;

    private ArithUtils() {
    }

    public static ArithUtils getInstance() {
        if (instance == null) {
            synchronized (ArithUtils.class) {
                if (instance == null) {
                    instance = new ArithUtils();
                }
            }
        }
        return instance;
    }

    /**
     * v1 / v2，保留 scale 位小数（四舍五入）；例如 div(37, 100, 2) 为 0.37
     */
    public double div(double v1, double v2, int scale) {
        // Double.toString gives the short decimal form of the value, so 0.1 becomes 0.1 rather
        // than the exact binary expansion. A zero divisor makes divide throw ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 向上取到 mode 的整数倍，作为图表的最大刻度；例如 (243, 100) 为 300.0
     */
    public static double getModeData(double value, int mode) {
        // Negative values round toward zero. For example, (-243, 100) gives ceil(-2.43) = -2,
        // times 100 = -200.0.
        return Math.ceil(value / mode) * mode;
    }

    /**
     * 去掉字符串里所有的 characters；例如 ("390.72", ".") 为 "39072"
     */
    public static String removeCharacters(String str, String characters) {
        // String.replace matches the text literally, not as a regex, so "." removes only dots.
        return str.replace(characters, "");
    }
}
