/*
 * Binds message category rows, each with an icon resource, a name resource and an unread badge.
 * The badge is hidden at zero and capped at 99.
 */
package com.prinoren.app.information.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.information.MessageInfo

class MessageAdapter : BaseQuickAdapter<MessageInfo, BaseViewHolder>(R.layout.item_information) {
    /**
     * There are six category codes, numbered 0 to 5.
     */
    companion object {
        const val TYPE_AT = 0
        const val TYPE_REPLY = 1
        const val TYPE_LIKE = 2
        const val TYPE_FOLLOW = 3
        const val TYPE_NOTICE = 4
        const val TYPE_PRICE = 5
    }

    override fun convert(holder: BaseViewHolder, item: MessageInfo) {
        holder.getView<ImageView>(R.id.iv_icon).setImageResource(item.icon)
        holder.getView<TextView>(R.id.tv_name).setText(item.name)
        holder.getView<TextView>(R.id.tv_count).let {
            // Only a count of exactly 0 hides the badge, so a negative count is still shown.
            it.visibility = if (item.count != 0) View.VISIBLE else View.GONE
            // Counts of 99 or more show "+99", so 150 gives "+99" and 5 gives "+5".
            it.text = "+" + if (item.count < 99) item.count else 99
        }
    }
}
