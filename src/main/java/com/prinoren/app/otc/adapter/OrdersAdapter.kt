/*
 * Binds order history rows. Each row maps the numeric status to a text label and decides buy or
 * sell from type together with isBusiness. It derives the total amount from qty and price. The
 * coin map supplies the fiat ISO code and symbol for the labels and the price.
 */
package com.prinoren.app.otc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.loadImage
import com.prinoren.app.ext.timeConvert
import com.prinoren.app.otc.response.OrderResponse.OrderData.Order
import com.prinoren.app.utils.OTCCoinUtil
import java.math.RoundingMode

class OrdersAdapter : BaseQuickAdapter<Order, BaseViewHolder>(R.layout.item_orders) {

    private val coinMap = OTCCoinUtil.getOTCCoinMap()

    override fun convert(holder: BaseViewHolder, item: Order) {
        item.run {
            val context = context

            // The lock label is hidden when lockStatus is 0 and shown for any other value.
            holder.setGone(R.id.tv_lock, lockStatus == 0)
            holder.loadImage(R.id.iv_icon, image)
            holder.setText(R.id.tv_en_name, coinName)
            holder.setText(R.id.tv_cn_name, cnName)
            // Status -1 through 4 each have their own label. Any other value, including unknown
            // ones, shows the appeal-failure text.
            holder.setText(R.id.tv_status, context.getString(when(status) {
                -1 -> R.string.order_cancel
                0 -> R.string.order_unpaid
                1 -> R.string.order_already_paid
                2 -> R.string.order_finish
                3 -> R.string.order_appeal
                4 -> R.string.appeal_success
                else -> R.string.appeal_failure
            }))
            holder.setText(R.id.tv_quantity_text, "${context.getString(R.string.total_quantity)}(${coinName})")
            holder.setText(R.id.tv_quantity, qty.downStripZeroString(4))
            holder.setText(R.id.tv_amount_text, "${context.getString(R.string.total_transaction)}(${coinMap[currencyId]?.isoCode})")
            // The amount is rounded half-up to two places and trailing zeros are then dropped, so
            // 1.5 × 6.333 = 9.4995 becomes 9.50 and prints "9.5".
            holder.setText(R.id.tv_amount, qty.multiply(price).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString())
            holder.setText(R.id.tv_price_text, "${context.getString(R.string.ad_price)}(${coinName}/${coinMap[currencyId]?.isoCode})")
            holder.setText(R.id.tv_price, "${coinMap[currencyId]?.symbol} ${price.downStripZeroString(4)}")
            // Shows the creation time as hour:minute followed by month/day.
            holder.setText(R.id.tv_date, createTime.timeConvert("HH:mm MM/dd"))
            // Type 1 reads as sell when isBusiness is 0, and type 2 when it is 1. Every other
            // combination is labeled buy.
            val sell = (type == 1 && isBusiness == 0) || (type == 2 && isBusiness == 1)
            holder.setText(R.id.tv_order_type, if (sell) context.getString(R.string.sell) else context.getString(R.string.buy_coin))
            // The text color follows the same sell flag as the label, so the two always agree.
            holder.setTextColor(R.id.tv_order_type, context.getColor(if (sell) R.color.kline_sell_bg else R.color.kline_buy_bg))
            holder.setText(R.id.tv_other_name, otherUserName)
        }
    }
}
