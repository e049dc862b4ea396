/*
 * Binds each user in the mention list: a select icon taken from the nested user's select flag, a
 * round avatar and the name.
 */
package com.prinoren.app.information.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.information.response.FanOrFollowResponse

class AtAdapter : BaseQuickAdapter<FanOrFollowResponse.User, BaseViewHolder>(R.layout.item_at) {

    override fun convert(holder: BaseViewHolder, item: FanOrFollowResponse.User) {
        val itemData = item.user
        // The icon shows the flag only as it was at bind time, so a change to select appears only
        // after this row is rebound.
        holder.setImageResource(R.id.iv_select,if(itemData.select) R.drawable.report_reason_select else R.drawable.report_reason_unselect)
        holder.getView<ImageView>(R.id.iv_head).loadRoundPicture(itemData.avatar)
        holder.setText(R.id.tv_name,itemData.name)
    }

}
