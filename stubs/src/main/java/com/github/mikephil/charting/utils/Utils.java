// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve. Written from
// the app's calls only, drawing simply on a Canvas.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;

/** Unit conversion and number helpers shared by the charts. */
public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float calcTextHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    /** Rounds up to a 1, 2, 5 or 10 times a power of ten, e.g. 0.37 gives 0.5. */
    public static double niceInterval(double raw) {
        if (raw <= 0 || Double.isNaN(raw) || Double.isInfinite(raw)) return 1;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double fraction = raw / magnitude;
        double nice = fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10;
        return nice * magnitude;
    }

    /** Decimals needed to print multiples of interval, e.g. 0.05 gives 2. */
    public static int decimalsFor(double interval) {
        if (interval <= 0 || Double.isInfinite(interval) || Double.isNaN(interval)) return 0;
        return Math.max(0, (int) Math.ceil(-Math.log10(interval) - 1e-9));
    }
}
