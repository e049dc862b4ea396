/*
 * Swaps a RecyclerView between a placeholder adapter and the builder's actualAdapter. show
 * installs skeletonAdapter, whose rows are builder.itemCount copies of builder.itemResId, each
 * optionally wrapped in a ShimmerLayout. hide installs actualAdapter again.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.gui.view.ShimmerLayout

/**
 * Shows [skeletonAdapter]'s placeholder rows in the builder's list until [hide] puts the actual
 * adapter back.
 */
class RecyclerSkeletonScreen(private val builder: RecyclerSkeletonBuilder) : SkeletonScreen {
    val recyclerView: RecyclerView = builder.recyclerView
    /**
     * Copied once at construction, unlike the other settings, which the adapter reads from builder
     * on every call.
     */
    val frozen: Boolean = builder.frozen
    val skeletonAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val row: View = if (builder.shimmer) {
                ShimmerLayout(parent.context).apply {
                    shimmerColor = builder.shimmerColor
                    shimmerAngle = builder.shimmerAngle
                    shimmerDuration = builder.shimmerDuration.toLong()
                    // With attachToRoot true the item becomes a child of the ShimmerLayout, which
                    // becomes the row view.
                    inflater.inflate(builder.itemResId, this, true)
                }
            } else {
                inflater.inflate(builder.itemResId, parent, false)
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        // Only shimmer rows animate; plain rows fail the safe cast and are left alone.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as? ShimmerLayout)?.startShimmerAnimation()
        }

        override fun getItemCount(): Int = builder.itemCount
    }

    override fun show() {
        recyclerView.adapter = skeletonAdapter
        // Layout is suppressed only when frozen is true and the list is not in the middle of a
        // layout pass.
        if (!recyclerView.isComputingLayout && frozen) {
            recyclerView.suppressLayout(true)
        }
    }

    override fun hide() {
        recyclerView.adapter = builder.actualAdapter
    }
}
