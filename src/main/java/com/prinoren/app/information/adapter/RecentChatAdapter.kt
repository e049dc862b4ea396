/*
 * Binds a row of recent chat avatars, six per screen width. In multi-choice mode, each row shows a
 * select mark that is checked when its id is in selectItemMap.
 */
package com.prinoren.app.information.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.information.response.ChatItem

class RecentChatAdapter : BaseQuickAdapter<ChatItem, BaseViewHolder>(R.layout.item_recent_chat) {
    var isMulChoice: Boolean = false
        set(value) {
            field = value
            selectItemMap.clear()
            notifyDataSetChanged()
        }
    /**
     * This is computed once at construction. For example, 1080 minus a getPxi(30) of 90, divided
     * by 6, gives 165.
     */
    private val itemWidth = (getScreenWidth() - getPxi(30)) / 6
    /**
     * The map is keyed by ChatItem.id. convert only reads it, and the isMulChoice setter clears
     * it.
     */
    val selectItemMap = mutableMapOf<Long, Pair<Int, ChatItem>>()

    override fun convert(holder: BaseViewHolder, item: ChatItem) {
        holder.getView<ConstraintLayout>(R.id.item).let {
            val lp = it.layoutParams
            lp.width = itemWidth
            it.layoutParams = lp
        }

        // The select mark is hidden outside multi-choice mode.
        holder.setGone(R.id.iv_select, !isMulChoice)

        holder.getView<ImageView>(R.id.iv_avatar).loadRoundPicture(item.avatar)
        holder.setText(R.id.tv_name, item.name)
        // An id found in the map shows the selected icon. Otherwise the unselected icon is shown.
        holder.setImageResource(R.id.iv_select, if (selectItemMap.containsKey(item.id)) R.drawable.report_reason_select else R.drawable.report_reason_unselect)
    }
}
