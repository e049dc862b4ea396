/*
 * Binds subscription records into the shared item_financial_record layout. Each row shows the
 * project name, then a product type with the coin name, then the subscribed amount, the management
 * fee as a percentage and the creation time. Each of these fields pairs a grey label span with a
 * value span in the default title color.
 */
package com.prinoren.app.financial.adapter

import android.widget.TextView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.financial.response.FinancialDealListResponse

class FinancialDealAdapter :
    BaseQuickAdapter<FinancialDealListResponse.FinancialDealData.FinancialDeal, BaseViewHolder>(
        R.layout.item_financial_record
    ) {
    override fun convert(
        holder: BaseViewHolder,
        item: FinancialDealListResponse.FinancialDealData.FinancialDeal
    ) {
        // The run block only scopes the view lookups; the local context copies the adapter's
        // context property.
        run {
            val context = context
            val tvName = holder.getView<TextView>(R.id.tv_name)
            val tvCommunityType = holder.getView<TextView>(R.id.tv_community_type)
            val tvLeft = holder.getView<TextView>(R.id.tv_left)
            val tvRight = holder.getView<TextView>(R.id.tv_right)
            val tvTime = holder.getView<TextView>(R.id.tv_time)
            tvName.text = item.projectName
            // Type 1 maps to regular and 2 to quantified finance; every other value, unknown ones
            // included, falls to deep quantified.
            val type = when (item.type) {
                1 -> context.getString(R.string.regular)
                2 -> context.getString(R.string.quantify_finance)
                else -> context.getString(R.string.deep_quantify)
            }
            tvCommunityType.text = "$type | ${item.coinName}"
            // Always formats the bought quantity with 4 decimals, whatever coin the record is in.
            tvLeft.text = SimplifySpanBuild().append(
                SpecialTextUnit(context.getString(R.string.subscript_amount))
                    .setTextColor(context.getColor(R.color.df_808080))
            ).append(
                SpecialTextUnit(item.buyQty.downStripZeroString(4))
                    .setTextColor(defaultTitleColor)
            ).build()
            // The fee rate is scaled by HUNDRED and shown with 2 decimals, so a feeRate of 0.015
            // is shown as a percentage of 1.5 after scaling.
            tvRight.text = SimplifySpanBuild().append(
                SpecialTextUnit(context.getString(R.string.management_fee))
                    .setTextColor(context.getColor(R.color.df_808080))
            ).append(
                SpecialTextUnit("${(item.feeRate * HUNDRED).downStripZeroString(2)}%")
                    .setTextColor(defaultTitleColor)
            ).build()
            // createTime is shown as received, with no parsing or reformatting.
            tvTime.text = SimplifySpanBuild().append(
                SpecialTextUnit(context.getString(R.string.subscript_time))
                    .setTextColor(context.getColor(R.color.df_808080))
            ).append(SpecialTextUnit(item.createTime).setTextColor(defaultTitleColor)).build()
        }
    }
}
