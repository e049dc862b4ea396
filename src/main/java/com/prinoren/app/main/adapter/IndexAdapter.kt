/*
 * Binds each market row of the home quote list: coin names, icon, a unit-converted price, a dollar
 * price, and then either the traded total or the change rate, depending on listType. In
 * change-rate mode the badge background is also coloured by the sign of the rate.
 */
package com.prinoren.app.main.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.ext.appendUnit
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.main.entity.MarketData
import com.prinoren.app.utils.CurrencyUtil
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * @desc 首页行情 Adapter
 */
class IndexAdapter : BaseQuickAdapter<MarketData, BaseViewHolder>(R.layout.item_index_market) {

    //列表类型：5 显示成交量，其他显示涨跌幅
    var listType = 5

    /**
     * Uses the market id as the item id, so an id follows its market rather than its row position.
     */
    override fun getItemId(position: Int): Long = getItem(position).marketId.toLong()

    override fun convert(holder: BaseViewHolder, item: MarketData) {
        val context = context
        holder.setText(R.id.tv_short_name, item.coinName)
        holder.setText(R.id.tv_full_name, item.fullCoinName)
        // The last trade price multiplied by cnyPrice; it is passed together with the raw price to
        // CurrencyUtil.convertByUnit to build the unit text.
        val price = item.lastTradePrice.multiply(item.cnyPrice)
        holder.setText(
            R.id.tv_unit,
            CurrencyUtil.convertByUnit(item.lastTradePrice, price, item.priceDecimals).appendUnit()
        )
        // Markets quoted in UCNY are converted through CurrencyUtil.cny2usd before the dollar
        // label is shown; all other markets show lastTradePrice as it is.
        holder.setText(
            R.id.tv_usd,
            "$ ${
                (if (item.marketCoinName == "UCNY") CurrencyUtil.cny2usd(item.lastTradePrice) else item.lastTradePrice)
                    .downStripZeroString(item.priceDecimals)}")
        holder.getView<ImageView>(R.id.iv_icon)
            .loadPicture(item.coinImage)
        // Each branch sets the visibility of both views because rows are recycled; without both
        // calls, a reused row could keep the other mode's view on screen.
        if (listType == 5) {
            holder.setGone(R.id.tv_transfer, false)
            holder.setGone(R.id.tv_quote, true)
            holder.setText(R.id.tv_transfer, item.totalAmount.downStripZeroString(0))
        } else {
            holder.setGone(R.id.tv_transfer, true)
            holder.setGone(R.id.tv_quote, false)

            // The colour uses the rate truncated to two places toward zero. An incRate of 0.004
            // becomes 0.00, and so does -0.004, so both get the grey colour.
            val rate = item.incRate.setScale(2, RoundingMode.DOWN)
            holder.setText(R.id.tv_quote, "${if (item.incRate > BigDecimal.ZERO) "+" else ""}${item.incRate.toPlainString()}%")
            holder.getView<TextView>(R.id.tv_quote).background = DrawableCreator.Builder().setSolidColor(
                when {
                    rate < BigDecimal.ZERO -> {
                        context.getDownColor()
                    }
                    rate > BigDecimal.ZERO -> {
                        context.getUpColor()
                    }
                    else -> {
                        context.getColor(R.color.df_B3B3B3)
                    }
                }
            ).setCornersRadius(getPx(3)).build()
        }
    }
}
