/*
 * Lists transfer records with avatar, converted time, signed amount and counterpart. Type 1 is
 * shown as sent, with a minus sign and the default title colour; any other type is shown as
 * received, with a plus sign and orange.
 */
package com.prinoren.app.information.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.assets.entity.Transfer
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.ext.timeConvert

class CommunityTransferRecordAdapter :
    BaseQuickAdapter<Transfer, BaseViewHolder>(R.layout.item_community_transfer_record) {

    override fun convert(holder: BaseViewHolder, item: Transfer) {
        holder.getView<ImageView>(R.id.iv_avatar).loadRoundPicture(item.avatar)
        holder.setText(R.id.tv_time,timeConvert(item.createTime))
        if (item.type==1){
            //发送
            holder.setText(R.id.tv_quantity,"- "+stripZeroString(item.qty)+" "+item.coinName)
            holder.setTextColor(R.id.tv_quantity,getDefaultTitleColor())
            holder.setText(R.id.tv_type,context.getString(R.string.community_transfer_send,item.toUserName))
        }else{
            //接收
            holder.setText(R.id.tv_quantity,"+ "+ stripZeroString(item.qty)+" "+item.coinName)
            holder.setTextColor(R.id.tv_quantity,context.getColor(R.color.df_FF6A1B))
            // Both directions pass toUserName into the string resource.
            holder.setText(R.id.tv_type,context.getString(R.string.community_transfer_receive,item.toUserName))
        }
    }
}
