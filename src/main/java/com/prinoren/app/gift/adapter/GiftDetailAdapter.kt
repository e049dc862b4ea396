/*
 * Lists the receivers of a gift, one row each, showing the receiver's account number, the amount
 * after stripZeroString and the time text as given.
 */
package com.prinoren.app.gift.adapter

import android.graphics.Color
import android.widget.TextView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.gift.entity.GiftRecordDetail

class GiftDetailAdapter :
    BaseQuickAdapter<GiftRecordDetail.RecordDetail, BaseViewHolder>(R.layout.item_gift_detail) {

    override fun convert(holder: BaseViewHolder, item: GiftRecordDetail.RecordDetail) {
        val nameText = holder.getView<TextView>(R.id.tv_name)
        // An isHigh of 0 shows the bare account number. Any other value appends a space and a
        // padded label with the luckiest string in size 15 white text on the df_FF6A1B colour.
        nameText.text = if (item.isHigh == 0) item.accountNumber
        else SimplifySpanBuild(item.accountNumber)
            .append(" ")
            .append(
                SpecialLabelUnit(
                    context.getString(R.string.gift_luckiest), Color.WHITE, 15f,
                    context.getColor(R.color.df_FF6A1B)
                ).setPadding(getPxi(3))
            )
            .build()
        holder.setText(R.id.tv_quantity, item.coinQty.stripZeroString())
        holder.setText(R.id.tv_time, item.createTime)
    }
}
