/*
 * Renders report reasons as text rows, each with a selected or unselected marker chosen by
 * comparing the row's position with selectIndex.
 */
package com.prinoren.app.information.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R

class ReportReasonAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_report_reason) {

    /**
     * Position of the chosen row; -1 matches no row, so every marker shows unselected.
     */
    var selectIndex = -1

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setImageResource(R.id.ivSelect, if (selectIndex == holder.layoutPosition) R.drawable.report_reason_select else R.drawable.report_reason_unselect)
        holder.setText(R.id.tvContent, item)
        holder.setGone(R.id.line, data.lastIndex == holder.layoutPosition)
    }
}
