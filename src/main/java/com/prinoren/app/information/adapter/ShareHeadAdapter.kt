/*
 * Shows the avatars of chosen share targets, and shows the name label only when the list holds
 * exactly one item.
 */
package com.prinoren.app.information.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.information.response.ChatItem

class ShareHeadAdapter : BaseQuickAdapter<ChatItem, BaseViewHolder>(R.layout.item_share_head) {
    override fun convert(holder: BaseViewHolder, item: ChatItem) {
        // Depends on the whole list size, so rows already bound keep their old visibility until
        // they are rebound.
        holder.setGone(R.id.tv_name, data.size != 1)
        holder.setText(R.id.tv_name, item.name)
        holder.getView<ImageView>(R.id.iv_head).loadRoundPicture(item.avatar)
    }

}
