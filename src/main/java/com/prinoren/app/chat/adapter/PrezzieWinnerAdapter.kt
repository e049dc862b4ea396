package com.prinoren.app.chat.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.chat.entity.PrezzieOrderResponse
import com.prinoren.app.ext.loadRoundPicture

/**
 * Shows gift winners. Each row loads the winner's avatar as a round picture and shows the
 * nickname, with no other state or interaction.
 */
class PrezzieWinnerAdapter :
    BaseQuickAdapter<PrezzieOrderResponse.PrezzieOrder.Winner, BaseViewHolder>(R.layout.item_prezzie_winner) {
    override fun convert(
        holder: BaseViewHolder,
        item: PrezzieOrderResponse.PrezzieOrder.Winner
    ) {
        loadRoundPicture(holder.getView<ImageView>(R.id.iv_avatar), item.avatar)
        holder.setText(R.id.tv_name, item.nickname)
    }
}
