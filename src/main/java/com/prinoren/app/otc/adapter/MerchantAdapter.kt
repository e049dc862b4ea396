/*
 * Binds merchant advertisement rows with the coin icon and name, price, quantity and per-order
 * limits. Its payment icons fill three fixed image slots from the left, not a nested list.
 */
package com.prinoren.app.otc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.loadImage
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.otc.response.MerchantAdResponse.MerchantAdData.MerchantAd
import com.prinoren.app.utils.OTCCoinUtil

class MerchantAdapter: BaseQuickAdapter<MerchantAd, BaseViewHolder>(R.layout.item_merchant_ad) {

    private val coinMap = OTCCoinUtil.getOTCCoinMap()

    override fun convert(holder: BaseViewHolder, item: MerchantAd) = item.run {
        val context = context

        holder.loadImage(R.id.iv_icon, image)
        holder.setText(R.id.tv_coin_name, coinName)
        holder.setText(R.id.tv_price, "${context.getString(R.string.unit_price)}: ${price.stripZeroString()}")
        holder.setText(R.id.tv_quantity, "${context.getString(R.string.ad_deal_quantity)} ${qty.stripZeroString()} ${coinName}")
        // The limits are formatted with two decimals, unlike the whole numbers in the market list.
        holder.setText(R.id.tv_limit, "${context.getString(R.string.ad_deal_limit)} ${coinMap[currencyId]?.symbol}${singleMinQty.downStripZeroString(2)}-${coinMap[currencyId]?.symbol}${singleMaxQty.downStripZeroString(2)}")

        val viewList = listOf(R.id.iv_payment_one, R.id.iv_payment_two, R.id.iv_payment_three)
        val imgList = mutableListOf<Int>()
        // Any nonzero flag counts as enabled here. Cash has no slot, so at most three icons are
        // collected, which fits the three views.
        if (useWx != 0)
            imgList.add(R.drawable.we_chat_pay)
        if (useZfb != 0)
            imgList.add(R.drawable.ali_pay)
        if (useBankcards != 0)
            imgList.add(R.drawable.bankcard_pay)

        // Every slot is cleared first, so a recycled row does not keep icons from an earlier
        // merchant.
        viewList.forEach {
            holder.setImageDrawable(it, null)
        }
        for (x in imgList.indices) {
            holder.setImageResource(viewList[x], imgList[x])
        }

    }

}
