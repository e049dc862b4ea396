/*
 * Lists chat contacts for sharing, with an optional multi-choice mode that shows a selection
 * marker and shifts the avatar. Selection lives in selectMap, keyed by contact id. Switching the
 * mode empties the map and redraws every row.
 */
package com.prinoren.app.information.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.pxi
import com.prinoren.app.information.response.ChatItem

class ShareFriendAdapter : BaseQuickAdapter<ChatItem, BaseViewHolder>(R.layout.item_share_firend) {
    var isMulChoice = false
        set(value) {
            field = value
            selectMap.clear()
            notifyDataSetChanged()
        }

    /**
     * Keyed by ChatItem.id, so a contact is held once at most. Within this class the map is only
     * read and cleared.
     */
    val selectMap = mutableMapOf<Long, Pair<Int, ChatItem>>()

    override fun convert(holder: BaseViewHolder, item: ChatItem) {
        holder.setGone(R.id.iv_select, !isMulChoice)
        holder.setImageResource(
            R.id.iv_select,
            if (selectMap.containsKey(item.id)) R.drawable.report_reason_select else R.drawable.report_reason_unselect
        )
        holder.setText(R.id.tv_name, item.name)
        val head = holder.getView<ImageView>(R.id.iv_head)
        head.loadRoundPicture(item.avatar)
        head.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The avatar's start margin is 8 when the marker shows and 15 otherwise, converted
            // through pxi.
            marginStart = (if (isMulChoice) 8 else 15).pxi
        }
    }

    fun isItemSelect(position: Int) = selectMap.containsKey(data[position].id)

}
