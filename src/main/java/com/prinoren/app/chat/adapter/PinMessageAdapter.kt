package com.prinoren.app.chat.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.chat.entity.MsgDataBean

/**
 * The pinned-message bar of a group chat: one row per pinned message, showing the plain text the
 * server gives for it.
 */
class PinMessageAdapter : BaseQuickAdapter<MsgDataBean, BaseViewHolder>(R.layout.item_pin_message) {
    override fun convert(holder: BaseViewHolder, item: MsgDataBean) {
        (holder.itemView as TextView).text = item.plain_text
    }
}
