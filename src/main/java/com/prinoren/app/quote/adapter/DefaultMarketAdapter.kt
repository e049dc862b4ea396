/*
 * Fills each MarketDefault row with a selection icon chosen by isSelect, the coin image, a
 * two-part pair name and the full coin name. The coin-name part is bold and 12 sp, black in day
 * theme and white otherwise.
 */
package com.prinoren.app.quote.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.BaseSpecialUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.loadImage
import com.prinoren.app.main.entity.MarketDefault
import com.prinoren.app.utils.Theme

class DefaultMarketAdapter : BaseQuickAdapter<MarketDefault, BaseViewHolder>(R.layout.item_default_market) {
    override fun convert(holder: BaseViewHolder, item: MarketDefault) {
        holder.setImageResource(R.id.iv_select, if (item.isSelect) R.drawable.market_select else R.drawable.market_un_select)
        loadImage(holder, R.id.iv_icon, item.image)
        // For coinName "BTC" and marketCoinName "USDT" this gives a styled "BTC" followed by a
        // plain "/USDT", which keeps the TextView's own styling.
        holder.getView<TextView>(R.id.tv_name).text = SimplifySpanBuild()
            .append(SpecialTextUnit(item.coinName).setTextSize(12f).setTextColor(if (Theme.isDay()) Color.BLACK else Color.WHITE).setTextStyle(Typeface.BOLD) as BaseSpecialUnit)
            .append("/${item.marketCoinName}")
            .build()
        holder.setText(R.id.tv_cn_name, item.fullCoinName)
    }


}
