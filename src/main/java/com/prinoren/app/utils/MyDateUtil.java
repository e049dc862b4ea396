/*
 * Formats a remaining time given in milliseconds as a countdown string of days, hours, minutes and
 * seconds, each number followed by a unit label read from string resources through the application
 * context.
 */
package com.prinoren.app.utils;

import com.prinoren.app.App;
import com.prinoren.app.R;

public class MyDateUtil {
    public static String getCountDownTime(long leftTime) {
        // Each unit is split off by integer division and its share subtracted before the next one,
        // e.g. 90061000 ms gives 1 day, 3661000 left gives 1 hour, 61000 gives 1 minute, 1000
        // gives 1 second.
        long day = leftTime / (86400 * 1000);
        leftTime = leftTime - day * (1000 * 60 * 60 * 24);
        long hour = leftTime / (1000 * 60 * 60);

        leftTime = leftTime - hour * (1000 * 60 * 60);
        long minute = leftTime / (60 * 1000);
        leftTime = leftTime - minute * (60 * 1000);
        long second = leftTime / 1000;
        // Days appear only when at least one whole day remains; otherwise the text starts at
        // hours, which may be 0.
        if (day > 0) {
            return "" + day + App.Companion.getMContext().getString(R.string.day) + hour + App.Companion.getMContext().getString(R.string.hour) + minute + App.Companion.getMContext().getString(R.string.minute) +
                    second + App.Companion.getMContext().getString(R.string.second);
        } else {
            return "" + hour + App.Companion.getMContext().getString(R.string.hour) + minute + App.Companion.getMContext().getString(R.string.minute) +
                    second + App.Companion.getMContext().getString(R.string.second);
        }
    }
}
