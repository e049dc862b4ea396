// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve. Written from
// the app's calls only, drawing simply on a Canvas.
package com.github.mikephil.charting.formatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Prints a value with a fixed number of decimals, the formatter used when none is set. */
public class DefaultValueFormatter extends ValueFormatter {
    private final int mDecimals;

    public DefaultValueFormatter(int decimals) {
        mDecimals = decimals;
    }

    @Override
    public String getFormattedValue(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) return String.valueOf(value);
        return new BigDecimal(Float.toString(value)).setScale(mDecimals, RoundingMode.HALF_UP).toPlainString();
    }
}
