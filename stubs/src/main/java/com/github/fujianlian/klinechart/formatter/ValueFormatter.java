// Stand-in for the K-line chart library (com.github.fujianlian.klinechart), which the registry does not serve.
// Written from the app's calls only.
package com.github.fujianlian.klinechart.formatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Prices on the chart, printed with chartViewDecimal decimals (one setting for every chart). */
public class ValueFormatter {
    public static int chartViewDecimal = 2;

    public String format(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) return String.valueOf(value);
        return new BigDecimal(Float.toString(value)).setScale(Math.max(0, chartViewDecimal), RoundingMode.HALF_UP)
                .toPlainString();
    }
}
