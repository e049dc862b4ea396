/*
 * Binds one coin-share row per CoinRate. The dot's fill and the rate text take the color at the
 * row's position in colorArray, the coin logo is loaded with Glide, and the rate is scaled by
 * HUNDRED and shown as a percentage with two decimals.
 */
package com.prinoren.app.financial.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLView
import com.prinoren.app.R
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getPx
import com.prinoren.app.financial.response.FinancialDetailResponse
import java.math.BigDecimal

class AssetsTypeAdapter(private val colorArray: List<Int>) :
    BaseQuickAdapter<FinancialDetailResponse.Data.CoinRate, BaseViewHolder>(R.layout.item_financial_assets_type) {

    override fun convert(holder: BaseViewHolder, item: FinancialDetailResponse.Data.CoinRate) {
        holder.getView<BLView>(R.id.dot)
            .background = DrawableCreator.Builder().setCornersRadius(100.getPx())
            .setSolidColor(context.getColor(colorArray[holder.layoutPosition])).build()
        Glide.with(context).load(item.coinImg).into(holder.getView<ImageView>(R.id.ivCoinLogo))
        holder.setText(R.id.tvAssetsType, item.coinName + " :")
            .setText(R.id.tvRate, "${(BigDecimal(item.rate) * HUNDRED).downStripZeroString(2)}%")
            .setTextColor(
                R.id.tvRate,
                context.getColor(colorArray[holder.layoutPosition])
            )
    }
}
