/*
 * Shows each MarketTab name, colored with df_FF6A1B when isSelect is true and df_808080 otherwise.
 * The color is set again on every bind.
 */
package com.prinoren.app.quote.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R

class TabAdapter : BaseQuickAdapter<MarketTab, BaseViewHolder>(R.layout.item_quote_tab) {
    override fun convert(holder: BaseViewHolder, item: MarketTab) {
        holder.setText(R.id.tv_tab,item.name)
        holder.setTextColor(R.id.tv_tab, context.getColor(
            if (item.isSelect) R.color.df_FF6A1B else R.color.df_808080
        ))
    }

}
