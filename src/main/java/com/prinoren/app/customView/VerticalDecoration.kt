package com.prinoren.app.customView

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * space pixels below each item of a vertical list; with isShowLast false the last item gets none.
 */
class VerticalDecoration(private val space: Int, private val isShowLast: Boolean = true) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val isLast = position == state.itemCount - 1
        outRect.bottom = if (isLast && !isShowLast) 0 else space
    }
}
