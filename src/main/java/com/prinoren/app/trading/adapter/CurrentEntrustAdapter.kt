/*
 * Binds open orders into rows. Each bind splits marketName on "/" into a base part and a quote
 * part. item.type then picks the order label, its tint, the quantity unit and whether a number or
 * a market-price text is shown as the price.
 */
package com.prinoren.app.trading.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.px
import com.prinoren.app.ext.timeConvert
import com.prinoren.app.trading.entity.Entrust
import com.prinoren.app.utils.Theme
import java.math.BigDecimal

class CurrentEntrustAdapter : BaseQuickAdapter<Entrust, BaseViewHolder>(R.layout.item_current_entrust) {

    /**
     * Zero leaves the layout's own root background. Any other value becomes a 10px-radius row
     * background on rows bound afterwards, so rows already on screen change only when rebound.
     */
    var backgroundColor = 0

    override fun convert(holder: BaseViewHolder, item: Entrust) {
        val context = context
        if (backgroundColor != 0) {
            holder.getView<ConstraintLayout>(R.id.root).background =
                generateBackground(10.px, backgroundColor)
        }
        // marketName must contain "/". For example, "BTC/USDT" gives market[0]="BTC" and
        // market[1]="USDT", while a name without a slash leaves one element and market[1] throws.
        val market = item.marketName.split("/")
        holder.getView<TextView>(R.id.tv_market).text = SimplifySpanBuild()
            .append(
                SpecialTextUnit(market[0])
                    .setTextColor(if (Theme.isDay()) Color.BLACK else Color.WHITE)
                    .setTextSize(18f)
                    .setTextStyle(Typeface.BOLD)
            )
            .append(
                SpecialTextUnit("/" + market[1])
                    .setTextColor(context.getColor(R.color.df_808080))
                    .setTextSize(12f)
                    .setTextStyle(Typeface.BOLD)
            ).build()
        holder.setText(
            R.id.tv_community_type, context.getString(
                when (item.type) {
                    1 -> R.string.limit_buy
                    2 -> R.string.limit_sell
                    3 -> R.string.market_buy
                    else -> R.string.market_sell
                }
            )
        )
        // Buy types 1 and 3 share one background and text color pair, and every other type gets
        // the other pair.
        holder.getView<TextView>(R.id.tv_community_type).background = generateBackground(
            5.px,
            context.getColor(if (item.type == 1 || item.type == 3) R.color.df_1AFF6A1B else R.color.df_1A17B51B)
        )
        holder.setTextColor(
            R.id.tv_community_type,
            context.getColor(if (item.type == 1 || item.type == 3) R.color.df_FF6A1B else R.color.df_17B51B)
        )
        // Only a market buy (type 3) counts its quantity in the quote currency, for example
        // "(USDT)"; every other type uses the base.
        holder.setText(
            R.id.tv_quantity_text,
            context.getString(R.string.entrust_quantity) + "(" + (if (item.type == 3) market[1] else market[0]) + ")"
        )
        holder.setText(
            R.id.tv_price,
            if (item.type == 3 || item.type == 4) context.getString(R.string.market_price_text) else item.price.downStripZeroString(
                8
            )
        )
        holder.setText(R.id.tv_quantity, item.qty.downStripZeroString(8))
        // If timeConvert throws, createTime is parsed with TimeUtils' default pattern and
        // reformatted to the same MM-dd HH:mm output.
        holder.setText(R.id.tv_time, try {
            item.createTime.timeConvert("MM-dd HH:mm")
        } catch (e: Exception) {
            TimeUtils.millis2String(TimeUtils.string2Millis(item.createTime), "MM-dd HH:mm")
        })
        holder.setText(R.id.tv_progress, context.getString(R.string.progress) + ": " + item.tradeRate)
        // tradeRate is a percent string, so "37.5%" becomes BigDecimal 37.5 and toInt gives 37; a
        // string that is not a number after removing "%" throws.
        holder.getView<ProgressBar>(R.id.progress_bar).progress = BigDecimal(item.tradeRate.replace("%", "")).toInt()
    }
}
