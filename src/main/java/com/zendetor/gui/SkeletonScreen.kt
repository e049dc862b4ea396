package com.zendetor.gui

/**
 * A skeleton that stands in for content while it loads.
 */
interface SkeletonScreen {
    fun show()

    fun hide()
}
