// Stand-in for the K-line chart library (com.github.fujianlian.klinechart), which the registry does not serve.
// Written from the app's calls only.
package com.github.fujianlian.klinechart;

/** One candle: open time (ms) and prices, volume, and the period (minutes) it belongs to. */
public class KLineEntity {
    public long createTime;
    public float open;
    public float high;
    public float low;
    public float close;
    public float qty;
    public int minType;
}
