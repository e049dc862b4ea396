package com.zendetor.gui

import android.view.View

/**
 * Settings of a skeleton that stands in for [view]: the skeleton layout, and the sweep's duration,
 * colour and angle.
 */
class ShimmerBuilder(val view: View) {
    var layoutResId: Int = 0
    var durationMillis: Int = 1000
    var shimmerColor: Int = 0x33FFFFFF
    var angle: Int = 20
}
