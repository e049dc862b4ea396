/*
 * Binds contract order records to item_contract_entrust rows. For each order, convert maps the
 * status and order type to localized labels, colors the type/side text and the progress ring by
 * side, and sets the ring to the filled percentage. It also builds spans that show filled/original
 * quantity and price at the symbol's precision from ContractUtil. No state is kept between rows.
 */
package com.prinoren.app.trading.adapter

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.view.circleprogressview.CircleProgressView
import com.prinoren.app.R
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.trading.entity.ContractEntrust
import com.prinoren.app.utils.ContractUtil
import java.math.RoundingMode

class ContractEntrustAdapter : BaseQuickAdapter<ContractEntrust, BaseViewHolder>(R.layout.item_contract_entrust) {

    override fun convert(holder: BaseViewHolder, item: ContractEntrust) {
        val context = this.context
        // Only the exact string "BUY" counts as a buy; any other side, null included, is shown as
        // a sell.
        val isBuy = item.side == "BUY"
        val color = context.getColor(if (isBuy) R.color.df_E35461 else R.color.df_5EBA89)
        holder.setText(R.id.tv_symbol, item.symbol + " " + context.getString(R.string.sustainable))
        // A time of 0 is treated as unset, and updateTime is shown instead.
        holder.setText(R.id.tv_time, TimeUtils.millis2String(if (item.time == 0L) item.updateTime else item.time))
        // Both NEW and PARTIALLY_FILLED show the cancel_order label, FILLED shows filled, and
        // every other status, unknown ones included, shows cancelled.
        holder.setText(R.id.tv_status, context.getString(when (item.status) {
            "NEW" -> R.string.cancel_order
            "FILLED" -> R.string.contract_filled
            "PARTIALLY_FILLED" -> R.string.cancel_order
            else -> R.string.cancelled
        }))
        // Unknown order types fall back to the raw origType string, so new server values still
        // show something.
        val origType = when (item.origType) {
            "LIMIT" -> R.string.contract_limit
            "MARKET" -> R.string.contract_market
            "STOP" -> R.string.contract_stop
            "STOP_MARKET" -> R.string.contract_stop_market
            "TAKE_PROFIT" -> R.string.contract_take_profit
            "TAKE_PROFIT_MARKET" -> R.string.contract_take_profit_market
            "TRAILING_STOP_MARKET" -> R.string.contract_trailing_stop_market
            else -> null
        }?.let { context.getString(it) } ?: item.origType
        val side = context.getString(if (isBuy) R.string.contract_side_buy else R.string.contract_side_sell)
        holder.setText(R.id.tv_community_type, "$origType/$side")
        holder.setTextColor(R.id.tv_community_type, color)
        val progress = holder.getView<CircleProgressView>(R.id.progress)
        // Colors are applied before the division, so they stick even if the progress step throws.
        // A zero origQty shows zero progress.
        try {
            progress.setProgressColor(color)
            progress.setLabelTextColor(color)
            // The percentage is rounded down to a whole number. For example, executed 3 of 8 gives
            // 300 / 8 = 37.5, shown as 37.
            progress.progress = item.executedQty.multiply(HUNDRED).divide(item.origQty, 0, RoundingMode.DOWN).toInt()
        } catch (e: Exception) {
            progress.progress = 0
        }
        // The caption names the base asset. The executed quantity is shown in title color,
        // followed by "/" and the original quantity, both at the symbol's quantity scale.
        holder.setText(R.id.tv_quantity, SimplifySpanBuild(context.getString(R.string.quantity) + "(" + ContractUtil.getLeftSide(item.symbol) + ")").append("  ").append(SpecialTextUnit(item.executedQty.downStripZeroString(ContractUtil.getQuantityDecimal(item.symbol))).setTextColor(defaultTitleColor)).append("/" + item.origQty.downStripZeroString(ContractUtil.getQuantityDecimal(item.symbol))).build())
        // Orders whose type is MARKET show avgPrice, and others show price. This check reads
        // item.type, while the label above reads origType.
        holder.setText(R.id.tv_price, SimplifySpanBuild(context.getString(R.string.price) + "(" + ContractUtil.getSide(item.symbol) + ")").append("  ").append(SpecialTextUnit((if (item.type == "MARKET") item.avgPrice else item.price).downStripZeroString(ContractUtil.getPriceDecimal(item.symbol))).setTextColor(defaultTitleColor)).build())
    }

}
