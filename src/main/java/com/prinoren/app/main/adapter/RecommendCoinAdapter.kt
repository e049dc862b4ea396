/*
 * Binds each recommended coin's logo, name, last price and change rate. The sign of the rate picks
 * the arrow image and the up or down colour, and the user's red or green preference picks among
 * the arrows. Each row's background corners depend on its position modulo 3, and the fill colour
 * follows the day or night theme.
 */
package com.prinoren.app.main.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.ext.downString
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.px
import com.prinoren.app.main.entity.MarketData
import com.prinoren.app.utils.Theme
import com.prinoren.app.utils.UpDownColor
import java.math.BigDecimal
import java.text.NumberFormat
import kotlin.math.abs

class RecommendCoinAdapter : BaseQuickAdapter<MarketData, BaseViewHolder>(R.layout.item_recommend_coin) {
    override fun convert(holder: BaseViewHolder, item: MarketData) {
        holder.getView<ImageView>(R.id.ivCoinLogo).loadPicture(item.coinImage)
        holder.getView<TextView>(R.id.tvCoinName).text = item.coinName
        // A new formatter in the default locale is built on each bind; it always shows at least
        // two decimal places.
        val formatter = NumberFormat.getNumberInstance()
        formatter.minimumFractionDigits = 2
        // The rate is cut toward zero at two decimals, then made positive, so -3.456 shows as
        // "3.45%"; the sign shows only through the arrow and the colour.
        holder.getView<TextView>(R.id.tvRate).text = formatter.format(abs(item.incRate.setScale(2, BigDecimal.ROUND_DOWN).toFloat())) + "%"
        // A rate of exactly zero matches none of the first three branches and gets
        // triangle_down_red, whatever the colour preference.
        holder.setImageResource(
            R.id.ivArrow,
            if (item.incRate > BigDecimal("0") && UpDownColor.isUpRed()) R.drawable.triangle_up_red
            else if (item.incRate > BigDecimal("0") && !UpDownColor.isUpRed()) R.drawable.triangle_up_green
            else if (item.incRate < BigDecimal("0") && UpDownColor.isUpRed()) R.drawable.triangle_down_green
            else R.drawable.triangle_down_red
        )
        // Zero counts as down here too, so a flat rate uses the down colour.
        holder.setTextColor(R.id.tvRate, if (item.incRate > BigDecimal("0")) getUpColor(context) else getDownColor(context))
        holder.getView<TextView>(R.id.tvPrice).text = item.lastTradePrice.downString(item.priceDecimals)

        val root = holder.getView<LinearLayout>(R.id.root)
        // Position 0, 3, 6… rounds the left corners, 1, 4, 7… has square corners, and 2, 5, 8…
        // rounds the right corners; for example, position 4 gives 4 % 3 = 1 and so square corners.
        root.background = when (holder.layoutPosition % 3) {
            0 -> getRootBackground(50, 0, 50, 0)
            1 -> getRootBackground(0, 0, 0, 0)
            else -> getRootBackground(0, 50, 0, 50)
        }
    }

    /**
     * Radii are given in the px unit and turned into floats; the fill is opaque white in the day
     * theme and df_262626 at night.
     */
    private fun getRootBackground(leftTop: Int, rightTop: Int, leftBottom: Int, rightBottom: Int): Drawable =
        DrawableCreator.Builder()
            .setCornersRadius(
                leftBottom.px.toFloat(),
                rightBottom.px.toFloat(),
                leftTop.px.toFloat(),
                rightTop.px.toFloat()
            )
            .setSolidColor(if (Theme.isDay()) 0xffffffff.toInt() else context.getColor(R.color.df_262626))
            .build()

}
