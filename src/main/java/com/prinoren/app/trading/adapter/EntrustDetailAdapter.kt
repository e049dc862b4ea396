/*
 * Binds the fill records of one order. marketName and entrustType are fixed per adapter, so every
 * row shares the same base and quote units and the same choice of views.
 */
package com.prinoren.app.trading.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.trading.entity.EntrustDetail
import java.math.BigDecimal

class EntrustDetailAdapter(private val marketName: String, private val entrustType: Int) :
    BaseQuickAdapter<EntrustDetail, BaseViewHolder>(R.layout.item_entrust_detail) {

    override fun convert(holder: BaseViewHolder, item: EntrustDetail) {
        //委托价格
        holder.setText(
            R.id.tv_price,
            item.price.downStripZeroString(8) + " " + marketName.split("/")[1]
        )
        //委托数量
        holder.setText(
            if (entrustType == 3) R.id.tv_amount else R.id.tv_quantity,
            item.qty.downStripZeroString(8) + " " + marketName.split("/")[0]
        )
        //委托金额
        holder.setText(
            if (entrustType == 3) R.id.tv_quantity else R.id.tv_amount,
            BigDecimal(item.tradeQty.toString()).downStripZeroString(8) + " " + marketName.split(
                "/"
            )[1]
        )
        //手续费
        holder.setText(
            R.id.tv_fee,
            item.fee.downStripZeroString(8) + " " + (if (entrustType == 1 || entrustType == 3) marketName.split(
                "/"
            )[0] else marketName.split("/")[1])
        )
        //时间
        holder.setText(R.id.tv_time, item.createTime)
    }
}
