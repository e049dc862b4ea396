/*
 * Fills each Plate row with the category name (Chinese or English, chosen by LanguageUtil), the
 * coin name and incRate as a signed percentage. The rate uses the up color, the down color or a
 * neutral grey by sign.
 */
package com.prinoren.app.quote.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.downStringNoFormat
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.quote.fragment.Plate
import com.prinoren.app.utils.LanguageUtil
import java.math.BigDecimal

class PlateAdapter : BaseQuickAdapter<Plate, BaseViewHolder>(R.layout.item_plate) {
    override fun convert(holder: BaseViewHolder, item: Plate) {
        val ctx = context
        holder.setText(R.id.tv_plate, if (LanguageUtil.isCn()) item.categoryName else item.enCategoryName)
        holder.setText(R.id.tv_coin_name, item.coinName)
        // A "+" is added only when incRate is strictly above zero.
        holder.setText(R.id.tv_rate, "${if (item.incRate > BigDecimal.ZERO) "+" else ""}${item.incRate.downStringNoFormat(2)}%")

        // Exactly zero falls through to the df_808080 color.
        holder.setTextColor(
            R.id.tv_rate, if (item.incRate > BigDecimal.ZERO) ctx.getUpColor() else if (item.incRate < BigDecimal.ZERO) ctx.getDownColor() else ctx.getColor(
                R.color.df_808080)
        )
    }

    override fun getItemId(position: Int): Long {
        return data[position].coinTagId.toLong()
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
