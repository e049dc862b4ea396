/*
 * Fills each gift coin row with its short name, logo, balance and a converted price line.
 */
package com.prinoren.app.gift.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.appendUnit
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.loadImage
import com.prinoren.app.gift.entity.GiftCoin
import com.prinoren.app.utils.CurrencyUtil

class GiftCoinAdapter : BaseQuickAdapter<GiftCoin, BaseViewHolder>(R.layout.item_gift_coin) {

    override fun convert(holder: BaseViewHolder, item: GiftCoin) {
        holder.setText(R.id.tv_name, item.shortName)
        holder.loadImage(R.id.iv_logo, item.image)
        // The balance is formatted with the coin's own qtyDecimal, so each coin can show a
        // different precision.
        holder.setText(
            R.id.tv_balance, item.balance.downStripZeroString(item.qtyDecimal)
        )
        // The CNY price goes through cny2usd, convertByUnit gets both that result and the raw
        // price, and appendUnit finishes the text.
        val convert = CurrencyUtil.cny2usd(item.cnyPrice)
        holder.setText(
            R.id.tv_convert,
            CurrencyUtil.convertByUnit(convert, item.cnyPrice).appendUnit()
        )
    }
}
