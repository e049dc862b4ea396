package com.zendetor.gui

import android.view.LayoutInflater
import com.zendetor.gui.view.ShimmerLayout

/**
 * Shows a shimmering skeleton (the builder's layout) in place of the builder's view; [viewReplacer]
 * puts the view back.
 */
class ShimmerController(private val builder: ShimmerBuilder) {
    val viewReplacer = ViewReplacer(builder.view)

    fun start() {
        val parent = viewReplacer.parentView ?: return
        val shimmer = ShimmerLayout(parent.context).apply {
            shimmerColor = builder.shimmerColor
            shimmerAngle = builder.angle
            shimmerDuration = builder.durationMillis.toLong()
        }
        LayoutInflater.from(parent.context).inflate(builder.layoutResId, shimmer, true)
        viewReplacer.skeletonView = shimmer
        viewReplacer.replace(shimmer)
        shimmer.startShimmerAnimation()
    }
}
