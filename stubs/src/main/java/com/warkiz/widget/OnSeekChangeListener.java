// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar), which the registry does not serve.
// Written from the app's calls only.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
