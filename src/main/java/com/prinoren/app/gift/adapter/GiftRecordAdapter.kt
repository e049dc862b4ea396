/*
 * Lists sent or received gift records. recordType picks what the status column shows, and
 * comparing each record's userId with id picks the amount format. Both fields are read on every
 * bind, so a change shows only on rows bound after it.
 */
package com.prinoren.app.gift.adapter

import cn.iwgang.simplifyspan.SimplifySpanBuild
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.gift.entity.GiftRecord

class GiftRecordAdapter : BaseQuickAdapter<GiftRecord, BaseViewHolder>(R.layout.item_gift_record) {

    companion object {
        const val TYPE_SEND = "type_send"
        const val TYPE_RECEIVE = "type_receive"
    }

    var recordType = TYPE_SEND

    var id = ""

    override fun convert(holder: BaseViewHolder, item: GiftRecord) {
        val context = context
        // A null wishWords falls back to the default wish string.
        holder.setText(
            R.id.tv_title,
            item.wishWords ?: context.getString(R.string.gift_default_wish)
        )
        holder.setText(
            R.id.tv_time,
            item.createTime
        )
        holder.setText(
            R.id.tv_status, if (recordType == TYPE_SEND) {
                context.getString(
                    when {
                        // takeFlag is checked first, so a record that is both taken and expired
                        // shows as finished.
                        item.takeFlag == 1 -> R.string.gift_finish
                        item.expireFlag == 1 -> R.string.gift_expire
                        else -> R.string.gift_in_progress
                    }
                )
            } else {
                String.format(context.getString(R.string.gift_from), item.accountNumber)
            }
        )
        // The slash and total are added only when userId is null or equals id, so such a row reads
        // grabbed/total then the coin name, while other rows show only the grabbed amount and coin
        // name.
        holder.setText(
            R.id.tv_quantity, SimplifySpanBuild(
                item.grabCoinQty.stripZeroString()
            )
                .append(if (item.userId == null || item.userId == id) "/" + item.totalCoinQty.stripZeroString() else "")
                .append(" " + item.coinName)
                .build()
        )
    }
}
