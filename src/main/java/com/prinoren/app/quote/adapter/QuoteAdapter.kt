/*
 * Fills each MarketData row with its names, a converted price, a dollar price, the coin image and
 * a change badge. Both prices start from lastTradePrice * cnyPrice, or from lastTradePrice
 * directly for USDT markets. incRate is first cut to two decimals, and that cut value drives both
 * the badge text and its color.
 */
package com.prinoren.app.quote.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.ext.appendUnit
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.px
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.main.entity.MarketData
import com.prinoren.app.utils.CurrencyUtil
import java.math.BigDecimal
import java.math.RoundingMode

class QuoteAdapter : BaseQuickAdapter<MarketData, BaseViewHolder>(R.layout.item_quote) {
    override fun convert(holder: BaseViewHolder, item: MarketData) {
        val ctx = context
        holder.setText(R.id.tv_short_name, item.coinName)
        holder.setText(R.id.tv_full_name, item.fullCoinName)
        // The product lastTradePrice * cnyPrice is formatted with the market's priceDecimals, then
        // passed through appendUnit.
        val convert = CurrencyUtil.convertByUnit(item.lastTradePrice * item.cnyPrice, item.priceDecimals).appendUnit()
        holder.setText(R.id.tv_cnyPrice, convert)
        // A "USDT" market shows lastTradePrice directly. Any other market converts the product
        // back with cny2usd. The string match is case-sensitive.
        holder.setText(
            R.id.tv_usdtPrice,
            "$ ${if (item.marketCoinName == "USDT") item.lastTradePrice.downStripZeroString(item.priceDecimals) else CurrencyUtil.cny2usd(item.lastTradePrice * item.cnyPrice).downStripZeroString(item.priceDecimals)}"
        )
        val imageView = holder.getView<ImageView>(R.id.iv_coin)
        loadPicture(imageView, item.coinImage)
        val tvQuote = holder.getView<TextView>(R.id.tv_quote)
        // RoundingMode.DOWN cuts toward zero: 0.004 becomes 0.00 and takes the zero branch, while
        // -1.239 becomes -1.23.
        val s = item.incRate.setScale(2, RoundingMode.DOWN)
        // The scale is fixed at 2, so 3 shows as "+3.00%". toPlainString keeps exponent notation
        // out of the text.
        holder.setText(R.id.tv_quote, "${if (s > BigDecimal.ZERO) "+" + s.toPlainString() else s.toPlainString()}%")

        // The cut value is compared, so rates smaller than 0.01 in size get the neutral badge.
        when (s.compareTo(BigDecimal.ZERO)) {
            -1 -> {
                tvQuote.setTextColor(Color.WHITE)
                tvQuote.background = DrawableCreator.Builder().setCornersRadius(3.px).setSolidColor(ctx.getDownColor()).build()
            }
            0 -> {
                tvQuote.setTextColor(ctx.getColor(R.color.df_666666))
                tvQuote.background = DrawableCreator.Builder().setCornersRadius(3.px).setSolidColor(ctx.getColor(R.color.df_B3B3B3)).build()
            }
            else -> {
                tvQuote.setTextColor(Color.WHITE)
                tvQuote.background = DrawableCreator.Builder().setCornersRadius(3.px).setSolidColor(ctx.getUpColor()).build()
            }
        }
    }

    /**
     * The item id is the market's marketId converted to Long.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).marketId.toLong()
    }

    /**
     * As in PlateAdapter, one view type per position stops holders being shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
