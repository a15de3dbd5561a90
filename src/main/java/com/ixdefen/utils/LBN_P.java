package com.ixdefen.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting for prices and points as they are written in LBN records.
 */
public class LBN_P {

    private LBN_P() {
    }

    /**
     * Formats a decimal with exactly the given number of decimal places, rounding half up and
     * padding with zeros. For example 0.0025 with 5 places gives "0.00250" and 12.345 with 2 gives
     * "12.35". The text is never in exponent form; a negative scale rounds to tens, hundreds and so
     * on.
     */
    public static String formatDecimal(BigDecimal value, int scale) {
        return value.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
