/*
 * Binds income records into the same item_financial_record layout used for subscription records.
 * It shows the subscribed amount, the earned reward and the income time. Unlike the deal list,
 * both quantities use each record's own qtyDecimal, so precision can differ from row to row.
 */
package com.prinoren.app.financial.adapter

import android.widget.TextView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.financial.response.FinancialIncomeResponse

class FinancialIncomeAdapter :
    BaseQuickAdapter<FinancialIncomeResponse.FinancialIncomeData.FinancialIncome, BaseViewHolder>(
        R.layout.item_financial_record
    ) {
    override fun convert(
        holder: BaseViewHolder,
        item: FinancialIncomeResponse.FinancialIncomeData.FinancialIncome
    ) {
        run {
            val context = context
            val tvName = holder.getView<TextView>(R.id.tv_name)
            val tvCommunityType = holder.getView<TextView>(R.id.tv_community_type)
            val tvLeft = holder.getView<TextView>(R.id.tv_left)
            val tvRight = holder.getView<TextView>(R.id.tv_right)
            val tvTime = holder.getView<TextView>(R.id.tv_time)
            tvName.text = item.projectName
            // Uses the same type mapping as the deal list: 1 and 2 are named, and any other value
            // shows as deep quantified.
            val type = when (item.type) {
                1 -> context.getString(R.string.regular)
                2 -> context.getString(R.string.quantify_finance)
                else -> context.getString(R.string.deep_quantify)
            }
            tvCommunityType.text = "$type | ${item.coinName}"
            // buyQty uses the row's qtyDecimal rather than a fixed precision.
            tvLeft.text = SimplifySpanBuild().append(
                SpecialTextUnit(context.getString(R.string.subscript_amount))
                    .setTextColor(context.getColor(R.color.df_808080))
            ).append(
                SpecialTextUnit(item.buyQty.downStripZeroString(item.qtyDecimal))
                    .setTextColor(defaultTitleColor)
            ).build()
            // The reward is shown with no sign prefix and no up or down color, in contrast to the
            // position list.
            tvRight.text = SimplifySpanBuild().append(
                SpecialTextUnit(context.getString(R.string.income_amount))
                    .setTextColor(context.getColor(R.color.df_808080))
            ).append(
                SpecialTextUnit(item.rewardQty.downStripZeroString(item.qtyDecimal))
                    .setTextColor(defaultTitleColor)
            ).build()
            // The time label reads as an income time, but the value is the record's createTime.
            tvTime.text = SimplifySpanBuild().append(
                SpecialTextUnit(context.getString(R.string.income_time))
                    .setTextColor(context.getColor(R.color.df_808080))
            ).append(SpecialTextUnit(item.createTime).setTextColor(defaultTitleColor)).build()
        }
    }
}
