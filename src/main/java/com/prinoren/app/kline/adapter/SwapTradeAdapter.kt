/*
 * Binds SwapTrade rows, choosing icon, label and a fixed colour by the buy or sell side, then
 * filling in time, amount, symbol, value and price.
 */
package com.prinoren.app.kline.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.kline.entity.SwapTrade

class SwapTradeAdapter : BaseQuickAdapter<SwapTrade, BaseViewHolder>(R.layout.item_swap_trade) {
    override fun convert(holder: BaseViewHolder, item: SwapTrade) {
        val context = context
        // Colours here come from fixed resources rather than the up/down preference. Sides other
        // than buy and sell leave the type views untouched.
        when (val side = item.side) {
            "buy" -> {
                holder.setImageResource(R.id.iv_type, R.drawable.icon_swap_buy)
                holder.setText(R.id.tv_type, context.getString(R.string.swap_buy))
                holder.setTextColor(R.id.tv_type, context.getColor(R.color.df_E35461))
            }
            "sell" -> {
                holder.setImageResource(R.id.iv_type, R.drawable.icon_swap_sell)
                holder.setText(R.id.tv_type, context.getString(R.string.swap_sell))
                holder.setTextColor(R.id.tv_type, context.getColor(R.color.df_5EBA89))
            }
        }
        holder.setText(R.id.tv_time, item.time)
        holder.setText(R.id.tv_quantity, item.amount)
        holder.setText(R.id.tv_coin, item.symbol)
        holder.setText(R.id.tv_value, item.value)
        holder.setText(R.id.tv_price, item.price)
    }
}
