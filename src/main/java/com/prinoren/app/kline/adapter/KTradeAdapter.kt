/*
 * Binds TradeListBean rows, showing the price coloured by side, the quantity, and createTime
 * exactly as given. The setList overload stores both decimal counts before replacing the list, and
 * empty clears it.
 */
package com.prinoren.app.kline.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.kline.entity.TradeListBean

class KTradeAdapter : BaseQuickAdapter<TradeListBean, BaseViewHolder>(R.layout.item_k_trade, null) {

    private var priceDecimal = 8
    private var quantityDecimal = 8

    override fun convert(holder: BaseViewHolder, item: TradeListBean) {
        val context = context
        holder.setText(R.id.tv_price, downStripZeroString(item.price, priceDecimal))
        // type 1 takes the buy colour and any other value takes the sell colour.
        holder.setTextColor(R.id.tv_price, context.getColor(if (item.type == 1) R.color.kline_buy_bg else R.color.kline_sell_bg))
        holder.setText(R.id.tv_quantity, downStripZeroString(item.qty, quantityDecimal))
        holder.setText(R.id.tv_date, item.createTime)
    }

    /**
     * The decimal counts must be stored before the base setList call, so that the rebound rows
     * format with them.
     */
    fun setList(priceDecimal: Int, quantityDecimal: Int, data: List<TradeListBean>){
        this.priceDecimal = priceDecimal
        this.quantityDecimal = quantityDecimal
        setList(data)
    }

    fun empty(){
        setList(emptyList())
    }

}
