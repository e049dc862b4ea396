/*
 * Binds each AggTrade to a trade row showing its price, a quantity column and the trade time.
 * Callers set isLeft and the two decimal counts before rows are bound. empty clears the list
 * through setList.
 */
package com.prinoren.app.kline.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.downString
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.kline.entity.AggTrade

class AggTradeAdapter : BaseQuickAdapter<AggTrade, BaseViewHolder>(R.layout.item_k_trade, null) {

    var isLeft = false
    var priceDecimal = 8
    var quantityDecimal = 8

    override fun convert(holder: BaseViewHolder, item: AggTrade) {
        val context = context
        holder.setText(R.id.tv_price, downString(item.price, priceDecimal))
        // When isLeft is false, the quantity column shows the trade value, quantity times price.
        // For example, quantity 2 at price 3.5 gives 7.0, which is then formatted with
        // quantityDecimal.
        val qty = if (isLeft) item.quantity else item.quantity.multiply(item.price)
        // Maker trades take the sell colour and all other trades take the buy colour.
        holder.setTextColor(
            R.id.tv_price,
            context.getColor(if (item.maker) R.color.kline_sell_bg else R.color.kline_buy_bg)
        )
        holder.setText(R.id.tv_quantity, downStripZeroString(qty, quantityDecimal))
        // item.time is read as epoch milliseconds and shown as a 24-hour time of day.
        holder.setText(R.id.tv_date, TimeUtils.millis2String(item.time, "HH:mm:ss"))
    }

    fun empty(){
        setList(emptyList())
    }

}
