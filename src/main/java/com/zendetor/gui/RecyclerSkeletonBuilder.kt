package com.zendetor.gui

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Settings of a skeleton list shown in [recyclerView] in place of [actualAdapter]: how many rows of
 * which layout, whether they shimmer, and whether the list is frozen meanwhile.
 */
class RecyclerSkeletonBuilder(val recyclerView: RecyclerView) {
    var actualAdapter: RecyclerView.Adapter<*>? = null
    var shimmer: Boolean = true
    var shimmerColor: Int = ContextCompat.getColor(recyclerView.context, R.color.shimmer_color)
    var shimmerAngle: Int = 20
    var shimmerDuration: Int = 1000
    var frozen: Boolean = true
    var itemCount: Int = 10
    var itemResId: Int = 0
}
