// Stand-in for the K-line chart library (com.github.fujianlian.klinechart), which the registry does not serve.
// Written from the app's calls only.
package com.github.fujianlian.klinechart.formatter;

import com.github.fujianlian.klinechart.KLineChartView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date labels that follow the period unit in KLineChartView.timeType: minute, hour, day or month. */
public class DateFormatter implements IDateTimeFormatter {
    @Override
    public String format(Date date) {
        if (date == null) return "";
        String type = KLineChartView.timeType;
        String pattern;
        if ("分".equals(type)) pattern = "HH:mm";
        else if ("时".equals(type)) pattern = "MM-dd HH:mm";
        else if ("日".equals(type)) pattern = "yyyy-MM-dd";
        else pattern = "yyyy-MM";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
