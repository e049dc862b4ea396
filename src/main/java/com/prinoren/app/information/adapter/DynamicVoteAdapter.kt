/*
 * Binds one vote option per row, showing its name, its count with a localized suffix, and whether
 * the user chose it.
 */
package com.prinoren.app.information.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.information.response.Option

class DynamicVoteAdapter : BaseQuickAdapter<Option, BaseViewHolder>(R.layout.item_dynamic_vote) {

    override fun convert(holder: BaseViewHolder, item: Option) {
        holder.setText(R.id.tv_title, item.name)
        // The count and the localized suffix are joined by a space, for example "12 " plus the
        // vote_count string.
        holder.setText(R.id.tv_count, "${item.count} ${context.getString(R.string.vote_count)}")
        holder.setTextColor(
            R.id.tv_count,
            context.getColor(if (item.is_selected == 1) R.color.df_FF6A1B else R.color.df_808080)
        )
        // The check icon is hidden only when `is_selected` is 0, while the orange count colour
        // needs exactly 1.
        holder.setGone(R.id.iv_select, item.is_selected == 0)
    }
}
