// Stand-in for Android-GridPagerView (com.kevin.gridpager), which the registry does not serve. Written from the
// app's adapters: the items a GridPagerView lays out page by page, and how each cell is made and bound.
package com.kevin.gridpager

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class GridViewAdapter<T, VH : RecyclerView.ViewHolder> {
    var dataItems: List<T> = emptyList()
        internal set

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    /** position: index among all items; pagePosition: index on its page. */
    abstract fun onBindViewHolder(holder: VH, position: Int, pagePosition: Int, item: T)

    open fun getItemViewType(position: Int): Int = 0

    fun getItemCount(): Int = dataItems.size
}
