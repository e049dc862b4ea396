/*
 * Binds one redeem record per row of item_financial_record: the project name, a product-type label
 * joined to the coin name, and three label-value lines for drawdown, redeem amount and redeem
 * time. Each line is one span built with SimplifySpanBuild. The label part is coloured df_808080
 * and the value part uses defaultTitleColor, so the two halves read apart within a single
 * TextView.
 */
package com.prinoren.app.financial.adapter

import android.widget.TextView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.financial.response.FinancialRedeemResponse

class FinancialRedeemAdapter : BaseQuickAdapter<FinancialRedeemResponse.FinancialRedeemData.FinancialRedeem, BaseViewHolder>(R.layout.item_financial_record){

    override fun convert(
        holder: BaseViewHolder,
        item: FinancialRedeemResponse.FinancialRedeemData.FinancialRedeem
    ) {
        context.apply {
            holder.setText(R.id.tv_name,item.projectName)
            // Type 1 maps to regular and 2 to quantify_finance. Every other value, including
            // unknown codes, falls through to deep_quantify, so a type of 3 renders as the
            // deep_quantify text followed by " | " and the coinName.
            holder.setText(R.id.tv_community_type,getString(
                when(item.type){
                    1 -> R.string.regular
                    2 -> R.string.quantify_finance
                    else -> R.string.deep_quantify
                })+" | "+item.coinName)
            // Both quantities go through downStripZeroString with 4. redeemTime below is shown
            // exactly as received, with no formatting.
            holder.getView<TextView>(R.id.tv_left).text = SimplifySpanBuild()
                .append(SpecialTextUnit(getString(R.string.drawdown)).setTextColor(getColor(R.color.df_808080)))
                .append(SpecialTextUnit("${item.drawdownQty.downStripZeroString(4)}").setTextColor(defaultTitleColor))
                .build()
            holder.getView<TextView>(R.id.tv_right).text = SimplifySpanBuild()
                .append(SpecialTextUnit(getString(R.string.redeem_amount)).setTextColor(getColor(R.color.df_808080)))
                .append(SpecialTextUnit("${item.redeemQty.downStripZeroString(4)}").setTextColor(defaultTitleColor))
                .build()
            holder.getView<TextView>(R.id.tv_time).text = SimplifySpanBuild()
                .append(SpecialTextUnit(getString(R.string.redeem_time)).setTextColor(getColor(R.color.df_808080)))
                .append(SpecialTextUnit(item.redeemTime).setTextColor(defaultTitleColor))
                .build()
        }
    }
}
