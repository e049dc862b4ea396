// Stand-in for the K-line chart library (com.github.fujianlian.klinechart), which the registry does not serve.
// Written from the app's calls only.
package com.github.fujianlian.klinechart.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {
    /** Day dates, e.g. 2024/03/01. */
    public static SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
}
