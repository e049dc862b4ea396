/*
 * Binds pool rows. Each token side shows its symbol followed by its reserve, with the token icon
 * drawn beside the text, followed by the total USD value, a price-rate line and the rounded
 * protocol icon. getAppendText builds those two-part labels as a span, where the leading title
 * keeps the view's normal style and the value after a space is bold in the default title colour.
 */
package com.prinoren.app.kline.adapter

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.loadPictureDrawable
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.kline.entity.SwapPool

class SwapPoolAdapter : BaseQuickAdapter<SwapPool, BaseViewHolder>(R.layout.item_swap_pool) {
    override fun convert(holder: BaseViewHolder, item: SwapPool) {
        val tvToken0 = holder.getView<TextView>(R.id.tv_token0)
        val tvToken1 = holder.getView<TextView>(R.id.tv_token1)
        tvToken0.text = getAppendText(item.token0Symbol, item.reserve0)
        tvToken1.text = getAppendText(item.token1Symbol, item.reserve1)
        tvToken0.loadPictureDrawable(item.token0Icon, 20, true)
        tvToken1.loadPictureDrawable(item.token1Icon, 20, true)

        holder.setText(R.id.tv_fluidity, item.totalUsd)
        holder.setText(R.id.tv_price_rate, getAppendText(item.priceRateText, item.priceRate))

        holder.getView<ImageView>(R.id.iv_pool).loadRoundPicture(item.protocolIcon)
    }

    /**
     * Example: title ETH and text 12.5 give "ETH 12.5", with only "12.5" styled.
     */
    private fun getAppendText(
        title: String,
        text: String,
    ) = SimplifySpanBuild(title)
        .append(" ")
        .append(
            SpecialTextUnit(text)
                .setTextColor(13)
                .setTextColor(defaultTitleColor)
                .setTextStyle(Typeface.BOLD),
        ).build()
}
