/*
 * Lists FlashCoin entries with a logo and a check mark shown only for the coin whose coinId equals
 * selectId. The name line is coinName, a space, then fullName in smaller grey text aligned to the
 * bottom of the TextView.
 */
package com.prinoren.app.main.adapter

import android.view.Gravity
import android.widget.TextView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.BaseSpecialUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.loadImage
import com.prinoren.app.main.entity.FlashCoinResponse

class FlashCoinAdapter : BaseQuickAdapter<FlashCoinResponse.FlashCoin, BaseViewHolder>(R.layout.item_flash_coin) {

    /**
     * Assigning redraws every row, so the check mark follows the new selection.
     */
    var selectId = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: FlashCoinResponse.FlashCoin) {
        holder.loadImage(R.id.iv_logo, item.image)

        holder.setGone(R.id.iv_select, selectId != item.coinId)

        val view = holder.getView<TextView>(R.id.tv_name)
        view.text = SimplifySpanBuild(item.coinName).append(" ").append(SpecialTextUnit(item.fullName).setTextSize(12f)
            .setTextColor(view.context.getColor(R.color.df_808080)).setGravity(view, Gravity.BOTTOM) as BaseSpecialUnit).build()
    }
}
