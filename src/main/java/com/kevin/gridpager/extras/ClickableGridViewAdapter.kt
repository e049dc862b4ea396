/*
 * Adds click and long-click dispatch to a grid pager adapter. At bind time it stores the holder,
 * item and position as view tags and registers itself as the listener. The final listener methods
 * read those tags back and pass them to hooks that subclasses can override. clickable and
 * longClickable decide per cell whether any of this is set up, and both default to true.
 */
package com.kevin.gridpager.extras

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kevin.gridpager.GridViewAdapter
import com.kevin.gridpager.R

@Suppress("unused")
abstract class ClickableGridViewAdapter<T, VH : RecyclerView.ViewHolder> : GridViewAdapter<T, VH>(),
    View.OnClickListener,
    View.OnLongClickListener {
    override fun onBindViewHolder(holder: VH, position: Int, pagePosition: Int, item: T) {
        // Tags are written only when at least one listener will be set, and the listener methods
        // depend on these tags.
        if (clickable(position, pagePosition) || longClickable(position, pagePosition)) {
            holder.itemView.setTag(R.id.tag_clickable_grid_view_adapter_holder, holder)
            holder.itemView.setTag(R.id.tag_clickable_grid_view_adapter_data, item)
            holder.itemView.setTag(R.id.tag_clickable_grid_view_adapter_position, position)
            if (clickable(position, pagePosition)) {
                holder.itemView.setOnClickListener(this as View.OnClickListener)
            }
            if (longClickable(position, pagePosition)) {
                holder.itemView.setOnLongClickListener(this as View.OnLongClickListener)
            }
        }
    }

    open fun clickable(position: Int, pagePosition: Int): Boolean {
        return true
    }

    open fun longClickable(position: Int, pagePosition: Int): Boolean {
        return true
    }

    open fun onItemClick(view: View, item: T, position: Int, pagePosition: Int) {

    }

    /**
     * Returning false by default leaves the long press unconsumed.
     */
    open fun onItemLongClick(view: View, item: T, position: Int, pagePosition: Int): Boolean {
        return false
    }

    final override fun onClick(view: View) {
        // A missing holder or position tag makes this throw NullPointerException instead of being
        // skipped.
        val holder: VH =
            view.getTag(R.id.tag_clickable_grid_view_adapter_holder) as VH? ?: throw NullPointerException("null cannot be cast to non-null type VH")
        val data = view.getTag(R.id.tag_clickable_grid_view_adapter_data)
        val position =
            view.getTag(R.id.tag_clickable_grid_view_adapter_position) as Int? ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Int")
        // The page position passed on is read from the holder's adapterPosition at click time, so
        // it can differ from the pagePosition given at bind.
        val pagePosition = this.getPosition(holder)
        // A stored position of -1 drops the click without calling onItemClick.
        if (position == -1) {
            return
        } else {
            onItemClick(view, data as T, position, pagePosition)
            return
        }
    }

    private fun getPosition(holder: VH): Int {
        return holder.adapterPosition
    }

    final override fun onLongClick(view: View): Boolean {
        val holder: VH =
            view.getTag(R.id.tag_clickable_grid_view_adapter_holder) as VH? ?: throw NullPointerException("null cannot be cast to non-null type VH")
        val data = view.getTag(R.id.tag_clickable_grid_view_adapter_data)
        val position =
            view.getTag(R.id.tag_clickable_grid_view_adapter_position) as Int? ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Int")
        val pagePosition = this.getPosition(holder)
        // For a stored position of -1 this returns false, so Android treats the long press as not
        // handled.
        return if (position == -1) {
            false
        } else {
            onItemLongClick(view, data as T, position, pagePosition)
        }
    }
}
