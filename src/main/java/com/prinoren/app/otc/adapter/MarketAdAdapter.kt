/*
 * Binds market advertisement rows: each row shows the advertiser name and its first character,
 * this month's order count and completion ratio, the unit price, the quantity, the per-order
 * limits, an action button and a strip of payment icons. The shared fields type, coinName and unit
 * are read during every bind, so changing them affects a row only when it is bound again. Binding
 * also writes the clamped limits back into the item's singleMinQty and singleMaxQty. The payment
 * flags become drawable IDs for a nested PayIconAdapter, which is created anew for each bind.
 */
package com.prinoren.app.otc.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.customView.HorizontalDecoration
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.px
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.otc.response.MarketAdResponse.MarketAdData.MarketAdInfo.MarketAd
import com.prinoren.app.utils.OTCCoinUtil
import java.math.BigDecimal
import java.math.RoundingMode

class MarketAdAdapter : BaseQuickAdapter<MarketAd, BaseViewHolder>(R.layout.item_market_ad) {

    companion object {
        const val BUY = 1
        const val SELL = 2
    }

    /**
     * Looked up by the item's currencyId to get the fiat symbol shown before the price and the
     * limits.
     */
    private val coinMap = OTCCoinUtil.getOTCCoinMap()

    /**
     * BUY or SELL; picks the button label and background for every row.
     */
    var type = BUY
    var coinName = ""
    var unit = "CNY"

    override fun convert(holder: BaseViewHolder, item: MarketAd) = item.run {
        val context = context

        holder.setText(R.id.tv_head, businessUserName[0].toString())
        // The ratio is truncated to two decimals before it is scaled, so 3 of 7 orders gives 0.42,
        // which prints as "42.00%". A zero total prints "0%" and avoids dividing by zero.
        val ratio = if (monthOrderTotalCounts.compareTo(BigDecimal.ZERO) == 0) "0%" else "${monthOrderCounts.divide(monthOrderTotalCounts, 2, RoundingMode.DOWN).multiply(
            BigDecimal.TEN.pow(2)
        ).toPlainString()}%"
        holder.setText(R.id.tv_data, "${monthOrderCounts.downStripZeroString(0)} | $ratio")
        holder.setText(R.id.tv_name, businessUserName)
        holder.setText(R.id.tv_price, "${context.getString(R.string.unit_price)}:${coinMap[currencyId]?.symbol} ${price.stripZeroString()}")
        holder.setText(R.id.tv_quantity, "${context.getString(R.string.quantity)} ${qty.downStripZeroString(4)} $coinName")

        // Keep the single-order limits within the total value of the ad
        val amount = qty.multiply(price)
        // With qty 10 and price 7, amount is 70. A minimum of 100 sets both limits to 70. A
        // minimum of 50 with a maximum of 200 leaves the minimum alone, and the next check lowers
        // the maximum to 70.
        if (amount <= singleMinQty) {
            singleMinQty = amount
            singleMaxQty = amount
        }
        if (amount < singleMaxQty)
            singleMaxQty = amount
        holder.setText(R.id.tv_limit, "${context.getString(R.string.market_ad_limit)} ${coinMap[currencyId]?.symbol}${singleMinQty.downStripZeroString(0)} - ${coinMap[currencyId]?.symbol}${singleMaxQty.downStripZeroString(0)}")

        val tvOperate = holder.getView<TextView>(R.id.tv_operate)
        // Any value other than BUY or SELL leaves the button's text and background as they were.
        when(this@MarketAdAdapter.type) {
            BUY -> {
                tvOperate.text = context.getString(R.string.deposit_assets)
                tvOperate.background = DrawableCreator.Builder()
                    .setCornersRadius(15.px.toFloat())
                    .setGradientAngle(45)
                    .setGradientColor(context.getColor(R.color.df_FF2323), context.getColor(R.color.df_FFB244))
                    .build()
            }
            SELL -> {
                holder.setText(R.id.tv_operate, context.getString(R.string.withdraw_assets))
                tvOperate.background = 15.px.generateBackground(context.getColor(R.color.df_FFB244))
            }
        }

        val rvPay = holder.getView<RecyclerView>(R.id.rv_pay)
        // A new layout manager is set on each bind, but the decoration is added only once, because
        // decorations pile up on a recycled RecyclerView.
        rvPay.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        if (rvPay.itemDecorationCount == 0)
            rvPay.addItemDecoration(HorizontalDecoration(5.pxi))

        val adapter = PayIconAdapter()
        val iconList = mutableListOf<Int>()
        // The four flags map to different icons for INR than for other units. Only a flag equal to
        // 1 adds an icon, and icons keep the order of the checks.
        if (unit == "INR") {
            if (useWx == 1) {
                iconList.add(R.drawable.paytm_pay)
            }
            if (useZfb == 1) {
                iconList.add(R.drawable.phonepe_pay)
            }
            if (useBankcards == 1) {
                iconList.add(R.drawable.upi_pay)
            }
            if (useCash == 1) {
                iconList.add(R.drawable.google_pay)
            }
        } else {
            if (useWx == 1) {
                iconList.add(R.drawable.we_chat_pay)
            }
            if (useZfb == 1) {
                iconList.add(R.drawable.ali_pay)
            }
            if (useBankcards == 1) {
                iconList.add(R.drawable.bankcard_pay)
            }
            if (useCash == 1) {
                iconList.add(R.drawable.cash_pay)
            }
        }

        adapter.setList(iconList)
        rvPay.adapter = adapter
        // Makes the run block return Unit, so the expression-bodied convert matches the base
        // signature.
        Unit
    }

    /**
     * Each item is a drawable resource ID, shown as it is.
     */
    class PayIconAdapter: BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_pay_icon) {

        override fun convert(holder: BaseViewHolder, item: Int) {
            holder.setImageResource(R.id.iv_icon, item)
        }
    }
}
