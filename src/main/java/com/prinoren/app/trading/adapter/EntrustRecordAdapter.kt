/*
 * Binds finished or cancelled orders with the same marketName split and the same type-driven
 * label, tint and quantity unit as the open-order list. It differs in three places. The base name
 * takes getDefaultTitleColor(). The price is cut to the item's own decimal count. The tv_cancel
 * view becomes a gray status badge.
 */
package com.prinoren.app.trading.adapter

import android.graphics.Typeface
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.prinoren.app.R
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.px
import com.prinoren.app.ext.timeConvert
import com.prinoren.app.trading.entity.Entrust
import java.math.BigDecimal

/**
 * 委托记录适配器，复用当前委托布局
 */
class EntrustRecordAdapter : BaseQuickAdapter<Entrust, BaseViewHolder>(R.layout.item_current_entrust) {

    /**
     * Zero keeps the layout background; any other value becomes a 10px-radius background for rows
     * bound afterwards.
     */
    var backgroundColor = 0

    override fun convert(holder: BaseViewHolder, item: Entrust) {
        val context = context
        if (backgroundColor != 0) {
            holder.getView<ConstraintLayout>(R.id.root).background =
                generateBackground(10.px, backgroundColor)
        }
        // A marketName without "/" leaves one element, so market[1] throws.
        val market = item.marketName.split("/")
        holder.getView<TextView>(R.id.tv_market).text = SimplifySpanBuild()
            .append(
                SpecialTextUnit(market[0])
                    .setTextColor(getDefaultTitleColor())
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
        val textView = holder.getView<TextView>(R.id.tv_community_type)
        textView.background = generateBackground(
            5.px,
            context.getColor(if (item.type == 1 || item.type == 3) R.color.df_1AFF6A1B else R.color.df_1A17B51B)
        )
        textView.background =
            generateBackground(5.px, context.getColor(if (item.type == 1 || item.type == 3) R.color.df_1AFF6A1B else R.color.df_1A17B51B))
        holder.setTextColor(
            R.id.tv_community_type,
            context.getColor(if (item.type == 1 || item.type == 3) R.color.df_FF6A1B else R.color.df_17B51B)
        )
        holder.setText(
            R.id.tv_quantity_text,
            context.getString(R.string.entrust_quantity) + "(" + (if (item.type == 3) market[1] else market[0]) + ")"
        )
        // Market types 3 and 4 show averagePrice and the others show the order price; both are
        // formatted to item.priceDecimal places.
        holder.setText(
            R.id.tv_price,
            (if (item.type == 3 || item.type == 4) item.averagePrice else item.price).downStripZeroString(item.priceDecimal)
        )
        holder.setText(R.id.tv_quantity, item.qty.downStripZeroString(8))
        // If timeConvert throws, createTime is parsed with TimeUtils' default pattern and shown as
        // MM-dd HH:mm.
        holder.setText(R.id.tv_time, try {
            item.createTime.timeConvert("MM-dd HH:mm")
        } catch (e: Exception) {
            TimeUtils.millis2String(TimeUtils.string2Millis(item.createTime), "MM-dd HH:mm")
        })
        holder.setText(R.id.tv_progress, context.getString(R.string.progress) + ": " + item.tradeRate)
        // The percent sign is stripped before parsing, so "100%" fills the bar and "99.9%"
        // truncates to 99.
        holder.getView<ProgressBar>(R.id.progress_bar).progress = BigDecimal(item.tradeRate.replace("%", "")).toInt()
        // Status -1 reads as cancelled and any other status as dealt. The badge is gray in every
        // case, with a 5px-radius, 1px gray outline.
        holder.getView<BLTextView>(R.id.tv_cancel).also {
            it.text = context.getString(if(item.status == -1) R.string.cancelled else R.string.dealt)
            it.setTextColor(context.getColor(R.color.df_CCCCCC))
            it.background = DrawableCreator.Builder().setCornersRadius(5.px).setStrokeWidth(1.px).setStrokeColor(context.getColor(R.color.df_CCCCCC)).build()
        }
    }
}
