/*
 * Binds held positions, showing the project name, the product type, the start and end times, the
 * held quantity and the cumulative reward. Quantities use a precision shared by the whole list,
 * which setNewData sets before the rows are replaced. The reward's sign chooses both its prefix
 * and whether it uses the up or down color.
 */
package com.prinoren.app.financial.adapter

import android.graphics.Typeface
import android.widget.TextView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.downStripZeroString
import com.prinoren.app.ext.getDownColor
import com.prinoren.app.ext.getUpColor
import com.prinoren.app.financial.response.PositionDetailResponse
import java.math.BigDecimal

class FinancialPositionAdapter :
    BaseQuickAdapter<PositionDetailResponse.PositionDetail.PositionItem.Position, BaseViewHolder>(
        R.layout.item_financial_position
    ) {
    /**
     * The precision for every row; it stays 8 until setNewData passes another value.
     */
    private var decimal = 8

    override fun convert(
        holder: BaseViewHolder,
        item: PositionDetailResponse.PositionDetail.PositionItem.Position
    ) {
        val context = context
        holder.setText(R.id.tv_name, item.projectName)
            .setText(
                R.id.tv_community_type,
                when (item.type) {
                    1 -> context.getString(R.string.regular)
                    2 -> context.getString(R.string.quantify_finance)
                    else -> context.getString(R.string.deep_quantify)
                }
            )
            .setText(R.id.tv_start_time, context.getString(R.string.effective_time) + item.startTime)
            .setText(R.id.tv_end_time, context.getString(R.string.universe_end_time) + item.endTime)

        // The held quantity is always drawn bold at 18 in the up color; the coin name follows in
        // smaller grey text.
        holder.getView<TextView>(R.id.tv_position).text = SimplifySpanBuild(context.getString(R.string.position_amount))
            .append(
                SpecialTextUnit(item.holdQty.downStripZeroString(decimal))
                    .setTextColor(getUpColor(context)).setTextSize(18f).setTextStyle(Typeface.BOLD)
            )
            .append(
                SpecialTextUnit(" ${item.coinName}").setTextSize(14f)
                    .setTextColor(context.getColor(R.color.df_808080))
            )
            .build()

        // Only a strictly positive reward gets a "+" prefix and the up color. Zero and negative
        // rewards get no prefix and the down color, so 0 appears in the down color.
        holder.getView<TextView>(R.id.tv_income).text = SimplifySpanBuild(context.getString(R.string.cumulative_income))
            .append(
                SpecialTextUnit(
                    if (item.rewardQty > BigDecimal.ZERO)
                        "+${item.rewardQty.downStripZeroString(decimal)}"
                    else item.rewardQty.downStripZeroString(decimal)
                )
                    .setTextColor(
                        if (item.rewardQty > BigDecimal.ZERO)
                            getUpColor(context)
                        else
                            getDownColor(context)
                    ).setTextSize(18f).setTextStyle(Typeface.BOLD)
            )
            .append(
                SpecialTextUnit(" ${item.coinName}").setTextSize(14f)
                    .setTextColor(context.getColor(R.color.df_808080))
            )
            .build()
    }

    /**
     * Sets the precision before replacing the list, so rows rebound by setList already use the new
     * decimal count. Swapping the two lines would bind the new data with the old precision.
     */
    fun setNewData(
        decimal: Int,
        data: MutableList<PositionDetailResponse.PositionDetail.PositionItem.Position>
    ) {
        this.decimal = decimal
        setList(data)
    }
}
