/*
 * Binds an icon, title and content row for each FinancialReason into item_level. Only the row at
 * adapter position 3 also makes the view with id right visible.
 */
package com.prinoren.app.financial.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R

class RiskAdapter : BaseQuickAdapter<FinancialReason, BaseViewHolder>(R.layout.item_level) {

    override fun convert(holder: BaseViewHolder, item: FinancialReason) {
        context.apply {
            holder.setImageResource(R.id.iv_icon, item.icon)
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_content, item.content)
            // Passing false to setGone shows the view. Rows at other positions never change it.
            if (holder.adapterPosition == 3){
                holder.setGone(R.id.right,false)
            }
        }
    }
}
