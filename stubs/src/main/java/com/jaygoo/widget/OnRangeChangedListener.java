// Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar), which the registry does not serve. Written from the
// app's calls only (single-thumb use).
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
