/*
 * Binds one contract trade per list row through BaseQuickAdapter's convert callback, which runs
 * for each row as it is bound. The symbol sets the unit shown in the realized PnL label. It also
 * supplies the decimal count used for PnL, price and commission, so all three values share one
 * precision.
 */
package com.prinoren.app.trading.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.trading.entity.ContractTradeResponse
import com.prinoren.app.utils.ContractUtil

class ContractTradeAdapter : BaseQuickAdapter<ContractTradeResponse.ContractTrade, BaseViewHolder>(R.layout.item_cotnract_trade) {

    override fun convert(holder: BaseViewHolder, item: ContractTradeResponse.ContractTrade) {
        val context = context
        holder.setText(R.id.tv_symbol, item.symbol + " " + context.getString(R.string.sustainable))
        holder.setText(
            R.id.tv_pnl_text,
            context.getString(R.string.realized_pnl) + "(" + ContractUtil.getRightSide(item.symbol) + ")"
        )
        // PnL, price and commission each call ContractUtil.getPriceDecimal(item.symbol)
        // separately, so the fee is cut to the price precision too.
        holder.setText(
            R.id.tv_pnl,
            item.realizedPnl.downStripZeroString(ContractUtil.getPriceDecimal(item.symbol))
        )
        holder.setText(
            R.id.tv_price,
            item.price.downStripZeroString(ContractUtil.getPriceDecimal(item.symbol))
        )
        holder.setText(
            R.id.tv_fee,
            item.commission.downStripZeroString(ContractUtil.getPriceDecimal(item.symbol))
        )
        // maker and buyer are booleans, so each picks one of exactly two labels; time is epoch
        // millis formatted with TimeUtils' default pattern.
        holder.setText(R.id.tv_role, context.getString(if (item.maker) R.string.contract_maker else R.string.contract_eater))
        holder.setText(R.id.tv_side, context.getString(if (item.buyer) R.string.contract_side_buy else R.string.contract_side_sell))
        holder.setText(R.id.tv_time, TimeUtils.millis2String(item.time))
    }
}
