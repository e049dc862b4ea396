/*
 * Binds past trades into history rows. marketName is split into base and quote, and item.type
 * chooses the label, the tint and the units beside fee and amount. Price, quantity, fee and amount
 * are formatted to the decimal counts carried on each item.
 */
package com.prinoren.app.trading.adapter

import android.graphics.Typeface
import android.widget.TextView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.px
import com.prinoren.app.ext.timeConvert
import com.prinoren.app.trading.entity.HistoryTransactionResponse
import java.math.RoundingMode

class HistoryAdapter : BaseQuickAdapter<HistoryTransactionResponse.HistoryData.History, BaseViewHolder>(R.layout.item_history_transaction) {

    override fun convert(holder: BaseViewHolder, item: HistoryTransactionResponse.HistoryData.History) {
        val context = context

        val market = item.marketName.split("/")
        holder.setText(
            R.id.tv_community_type,
            context.getString(
                when (item.type) {
                    1 -> R.string.limit_buy
                    2 -> R.string.limit_sell
                    3 -> R.string.market_buy
                    4 -> R.string.market_sell
                    else -> R.string.ieo
                }
            )
        )
        holder.getView<TextView>(R.id.tv_community_type).background = generateBackground(
            5.px,
            context.getColor(if (item.type == 1 || item.type == 3) R.color.df_1AFF6A1B else R.color.df_1A17B51B)
        )
        holder.setTextColor(
            R.id.tv_community_type,
            context.getColor(if (item.type == 1 || item.type == 3) R.color.df_FF6A1B else R.color.df_17B51B)
        )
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
        // Quantity is always labeled in the base currency, whatever the type.
        holder.setText(R.id.tv_quantity_text, context.getString(R.string.entrust_quantity) + "(" + market[0] + ")")
        // The fee unit is base for types 1 and 3 and quote otherwise. The amount label below uses
        // base only for type 1, so a market buy shows its fee in base and its amount in quote.
        holder.setText(
            R.id.tv_fee_text,
            context.getString(R.string.fee) + "(" + (if (item.type == 1 || item.type == 3) market[0] else market[1]) + ")"
        )
        holder.setText(
            R.id.tv_amount_text,
            context.getString(R.string.transfer_amount) + "(" + (if (item.type == 1) market[0] else market[1]) + ")"
        )
        holder.setText(R.id.tv_price, item.price.downStripZeroString(item.priceDecimal))
        holder.setText(R.id.tv_quantity, item.qty.downStripZeroString(item.qtyDecimal))
        holder.setText(R.id.tv_time, try {
            item.createTime.timeConvert("MM-dd HH:mm")
        } catch (e: Exception) {
            TimeUtils.millis2String(TimeUtils.string2Millis(item.createTime), "MM-dd HH:mm")
        })
        // The fee is formatted with priceDecimal, the same precision as the price.
        holder.setText(R.id.tv_fee, item.fee.downStripZeroString(item.priceDecimal))
        // money is rounded half-up to priceDecimal places, then trailing zeros are stripped, and
        // toPlainString avoids exponent form. For example, 12.3456 with 2 places gives "12.35",
        // and 10.00 gives "10" rather than "1E+1".
        holder.setText(R.id.tv_amount, item.money.setScale(item.priceDecimal, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString())
    }
}
