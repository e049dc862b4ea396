/*
 * Binds each market row: coin icon, pair name with the coin in bold and the quote coin appended,
 * full name, signed change percentage and a price line. The change rate sets the sign and the
 * colors of percentage and price. The row whose marketId equals curMarketId gets a highlight
 * background.
 */
package com.prinoren.app.trading.adapter

import android.graphics.Color
import android.graphics.Typeface
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.loadImage
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.main.entity.MarketData
import com.prinoren.app.utils.CurrencyUtil
import java.math.BigDecimal

class MarketAdapter : BaseQuickAdapter<MarketData, BaseViewHolder>(R.layout.item_kline_market) {
    /**
     * Read on every bind, so a new value shows only after rows rebind.
     */
    var curMarketId: Int = 35

    override fun convert(holder: BaseViewHolder, item: MarketData) {
        // Both branches set a color so recycled views drop an old highlight.
        holder.itemView.setBackgroundColor(if (curMarketId == item.marketId) context.getColor(R.color.df_0AFF6A1B) else Color.TRANSPARENT)
        holder.loadImage(R.id.iv_coin, item.coinImage)
        holder.setText(R.id.tv_short_name, SimplifySpanBuild().append(
            SpecialTextUnit(item.coinName)
                .setTextSize(16f)
                .setTextColor(defaultTitleColor)
                .setTextStyle(Typeface.BOLD)
        ).append(" /${item.marketCoinName}").build())
        holder.setText(R.id.tv_full_name, item.fullCoinName)
        // Only positive rates get "+", since toPlainString already prints "-": 1.5 gives "+1.5%",
        // -2 gives "-2%", 0 gives "0%".
        holder.setText(
            R.id.tv_quote, (if (item.incRate > BigDecimal.ZERO) "+" else "")
                    + item.incRate.toPlainString() + "%"
        )

        // BigDecimal.compareTo returns -1, 0 or 1, so else means a rise; no change uses gray.
        when (item.incRate.compareTo(BigDecimal.ZERO)) {
            -1 -> {
                holder.setTextColor(R.id.tv_quote, getDownColor(context))
                holder.setTextColor(R.id.tv_cnyPrice, getDownColor(context))
            }

            0 -> {
                holder.setTextColor(R.id.tv_quote, context.getColor(R.color.df_B3B3B3))
                holder.setTextColor(R.id.tv_cnyPrice, context.getColor(R.color.df_B3B3B3))
            }

            else -> {
                holder.setTextColor(R.id.tv_quote, getUpColor(context))
                holder.setTextColor(R.id.tv_cnyPrice, getUpColor(context))
            }
        }
        // USDT pairs show lastTradePrice in dollars with zeros stripped; other pairs show a yen
        // figure from CurrencyUtil.formatMul over cnyPrice and lastTradePrice.
        holder.setText(
            R.id.tv_cnyPrice, when (item.marketCoinName) {
                "USDT" -> "$ ${stripZeroString(item.lastTradePrice)}"
                else -> "¥ ${
                    CurrencyUtil.formatMul(
                        item.cnyPrice.toPlainString(),
                        item.lastTradePrice.toPlainString()
                    )
                }"
            }
        )
    }

    override fun getItemId(position: Int): Long = getItem(position).marketId.toLong()
}
