/*
 * Edits a list of (Int, String) pairs: a tap toggles selection and dragging reorders the data
 * list. selectMap holds the current selection, keyed by the pair's Int. originalSelectMap is a
 * snapshot that recoverSelectMap copies back. Touches on the drag handle are reported to
 * onItemDrag. Moves come back through onItemMove and are applied to data in place.
 */
package com.prinoren.app.quote.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import java.util.Collections

class FavoriteEditAdapter :
    BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(R.layout.item_favorite_edit),
    ItemTouchCallBack.OnItemMoveListener {

    /**
     * This is read only when a drag handle is touched, so it must be assigned before the first
     * touch or the access throws.
     */
    lateinit var onItemDrag: OnItemDragListener

    // 被选择的map
    var selectMap = mutableMapOf<Int, String>()
    /**
     * Within this class the snapshot is only cleared, never filled.
     */
    var originalSelectMap = mutableMapOf<Int, String>()

    // 恢复选择状态
    fun recoverSelectMap() {
        selectMap.clear()
        // putAll copies the entries, so later toggles leave the snapshot as it is. No notify
        // happens here, so the icons change only on the next bind.
        selectMap.putAll(originalSelectMap)
    }

    fun clearSelectMap(){
        selectMap.clear()
        originalSelectMap.clear()
        // Clears both maps, then redraws every row with the unselected icon.
        notifyDataSetChanged()
    }

    /**
     * Selection is keyed by item.first, so two pairs with the same Int share one selection state.
     */
    override fun convert(holder: BaseViewHolder, item: Pair<Int, String>) {
        holder.setImageResource(
            R.id.iv_select,
            if (selectMap.containsKey(item.first)) R.drawable.report_reason_select else R.drawable.report_reason_unselect
        )
        holder.setText(R.id.tv_market, item.second)
        // The listener is replaced on every bind. It reads layoutPosition at touch time, so the
        // position stays correct after moves. It returns false, so the touch is not consumed.
        holder.getView<ImageView>(R.id.iv_drag).setOnTouchListener { view, motionEvent ->
            onItemDrag.onItemDrag(holder.layoutPosition, holder)
            false
        }
    }

    /**
     * position must be a valid index into data. Each tap adds or removes the key and redraws only
     * that row.
     */
    fun itemClick(position: Int) {
        val item = data[position]
        if (selectMap.containsKey(item.first)){
            selectMap.remove(item.first)
            notifyItemChanged(position)
        } else {
            selectMap[item.first] = item.second
            notifyItemChanged(position)
        }
    }

    // 条目位置交换时回调
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Adjacent swaps move the item while keeping the others in order: moving from 1 to 3 swaps
        // (1,2), then (2,3), turning [a,b,c,d] into [a,c,d,b].
        if (fromPosition < toPosition) {
            for (i in fromPosition..toPosition - 1) {
                Collections.swap(data, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(data, i, i - 1)
            }
        }
        // A single notifyItemMoved matches the net move made by the swaps.
        notifyItemMoved(fromPosition, toPosition)
    }

    interface OnItemDragListener {
        fun onItemDrag(position: Int, holder: RecyclerView.ViewHolder)
    }

    /**
     * Reuses onItemMove, so the rows above shift down one place. Position 0 is already at the top
     * and is skipped.
     */
    fun moveToTop(position: Int) {
        if (position == 0) return
        onItemMove(position, 0)
    }

}
