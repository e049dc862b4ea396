/*
 * Lists appearance choices using two row layouts. It marks the entry whose theme equals the
 * current appearance and labels each entry from a string resource.
 */
package com.zendetor.gui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendetor.base.ParticleNetwork

class WalletThemeAdapter(data: MutableList<ThemeItem>) :
    BaseMultiItemQuickAdapter<ThemeItem, BaseViewHolder>(data) {
    /**
     * An item's type selects its layout: 0 for the follow-system row and 1 for the user-setting
     * rows.
     */
    init {
        addItemType(0, R.layout.pn_item_appearence_follow_system)
        addItemType(1, R.layout.pn_item_appearence_user_setting)
    }

    override fun convert(holder: BaseViewHolder, item: ThemeItem) {
        val isSelect = ParticleNetwork.getAppearence() == item.theme
        // INVISIBLE rather than GONE keeps the row's layout space when the mark is hidden.
        if (isSelect) {
            holder.getView<ImageView>(R.id.ivSelectStatus).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.ivSelectStatus).visibility = View.INVISIBLE
        }
        // layoutIndex is used as the string resource id for the displayed name.
        holder.getView<TextView>(R.id.tvName).text = context.getString(item.layoutIndex)
    }
}
