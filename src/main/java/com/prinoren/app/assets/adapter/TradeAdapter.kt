/*
 * Binds market ticker rows into item_assets_market, showing the name, the price through
 * stripZeroString and the change rate, which is signed and coloured by direction.
 */
package com.prinoren.app.assets.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.assets.entity.TradeListBean
import com.prinoren.app.ext.stripZeroString
import java.math.BigDecimal

class TradeAdapter : BaseQuickAdapter<TradeListBean, BaseViewHolder>(R.layout.item_assets_market) {


    override fun convert(holder: BaseViewHolder, item: TradeListBean) {
        holder.setText(R.id.tvCoinName, item.name)
        holder.setText(R.id.tvPrice, item.price.stripZeroString())
        // incRate is printed with toPlainString and no scaling, so 2.5 shows as "+2.5%". A
        // positive rate gets a plus and the buy colour; zero and negative rates get no added sign
        // and the sell colour.
        holder.setText(R.id.tvRate,
            (if (item.incRate > BigDecimal.ZERO) "+" else "") + item.incRate.toPlainString() + "%")
        holder.setTextColor(R.id.tvRate,
            if (item.incRate > BigDecimal.ZERO) context.getColor(R.color.kline_buy_bg) else context.getColor(
                R.color.kline_sell_bg
            ))
    }
}
