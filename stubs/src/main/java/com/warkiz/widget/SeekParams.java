// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar), which the registry does not serve.
// Written from the app's calls only.
package com.warkiz.widget;

/** The state reported while the thumb moves. */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
