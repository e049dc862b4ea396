// Stand-in for the K-line chart library (com.github.fujianlian.klinechart), which the registry does not serve.
// Written from the app's calls only.
package com.github.fujianlian.klinechart.formatter;

import java.util.Date;

public interface IDateTimeFormatter {
    String format(Date date);
}
