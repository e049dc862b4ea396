/*
 * Binds one market row per MarketData. The row shows the pair as coin/market coin, the last price
 * trimmed to the item's price decimals, and a signed change percentage coloured up, down or grey.
 */
package com.prinoren.app.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.main.entity.MarketData
import java.math.BigDecimal
import java.math.RoundingMode
import android.widget.TextView

class SearchCoinAdapter : BaseQuickAdapter<MarketData, BaseViewHolder>(R.layout.item_search_coin) {

    override fun convert(holder: BaseViewHolder, item: MarketData) {
        holder.setText(R.id.tv_market, "${item.coinName}/${item.marketCoinName}")
        holder.setText(R.id.tv_price, downStripZeroString(item.lastTradePrice, item.priceDecimals))
        // The rate is truncated toward zero to two decimals only for choosing the colour, so 0.004
        // becomes 0.00 and gets the grey colour while the text still shows the full value.
        val incRate = item.incRate.setScale(2, RoundingMode.DOWN)
        val tvPercent = holder.getView<TextView>(R.id.tv_percent)
        tvPercent.text = "${if (item.incRate > BigDecimal.ZERO) "+" else ""}${item.incRate.toPlainString()}%"
        tvPercent.setTextColor(
            when (incRate.compareTo(BigDecimal.ZERO)) {
                1 -> tvPercent.context.getColor(R.color.df_quote_up)
                -1 -> tvPercent.context.getColor(R.color.df_quote_down)
                else -> tvPercent.context.getColor(R.color.df_808080)
            }
        )
    }
}
