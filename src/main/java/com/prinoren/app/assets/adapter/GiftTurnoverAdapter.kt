/*
 * Binds each gift turnover record into an item_gift_turnover row: the record's type picks both the
 * label and the sign, createTime is shown through TimeUtils.millis2String, and qty with coinName
 * forms the amount text.
 */
package com.prinoren.app.assets.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.assets.entity.GiftTurnoverResponse
import com.prinoren.app.ext.stripZeroString

class GiftTurnoverAdapter : BaseQuickAdapter<GiftTurnoverResponse.GiftTurnoverData.GiftTurnover, BaseViewHolder>(R.layout.item_gift_turnover) {

    override fun convert(holder: BaseViewHolder, item: GiftTurnoverResponse.GiftTurnoverData.GiftTurnover) {
        // Type 2 maps to the receipt label and 1 to the pay label; any other value, including
        // unknown codes, falls back to the refund label.
        holder.setText(R.id.tv_community_type, when (item.type) {
            2 -> R.string.gift_receipt
            1 -> R.string.gift_pay
            else -> R.string.gift_refund
        }.let { context.getString(it) })
        holder.setText(R.id.tv_time, TimeUtils.millis2String(item.createTime))
        // Only pay (type 1) gets a minus sign, while receipts and refunds both get a plus, so type
        // 1 with coin X reads "-<qty> X".
        val s = if (item.type == 1) "-" else "+"
        holder.setText(R.id.tv_reward, "$s${item.qty.stripZeroString()} ${item.coinName}")
    }
}
