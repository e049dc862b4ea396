// Stand-in for the K-line chart library (com.github.fujianlian.klinechart), which the registry does not serve.
// Written from the app's calls only.
package com.github.fujianlian.klinechart;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The candles a KLineChartView shows, oldest first; every change redraws the chart. */
public class KLineChartAdapter {
    private final List<KLineEntity> datas = new ArrayList<>();
    private final DataSetObservable observable = new DataSetObservable();

    public int getCount() {
        return datas.size();
    }

    /** The candle at position, or null outside the list. */
    public Object getItem(int position) {
        return position >= 0 && position < datas.size() ? datas.get(position) : null;
    }

    public Date getDate(int position) {
        return new Date(datas.get(position).createTime);
    }

    public boolean isEmpty() {
        return datas.isEmpty();
    }

    /** Replaces the candles with a copy of data (the history). */
    public void addHeaderData(List<? extends KLineEntity> data) {
        if (data == null) return;
        datas.clear();
        datas.addAll(data);
        notifyDataSetChanged();
    }

    /** Appends the newest candle. */
    public void addFooterData(KLineEntity data) {
        if (data == null) return;
        datas.add(data);
        notifyDataSetChanged();
    }

    public void changeItem(int position, KLineEntity data) {
        if (position < 0 || position >= datas.size() || data == null) return;
        datas.set(position, data);
        notifyDataSetChanged();
    }

    public void clearData() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
