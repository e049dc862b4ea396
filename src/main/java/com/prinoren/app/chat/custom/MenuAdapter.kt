/*
 * Grid adapter for long-press menus: each Menu row puts its name in the label and its icon as the
 * drawable above the text.
 */
package com.prinoren.app.chat.custom

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R

class MenuAdapter : BaseQuickAdapter<Menu, BaseViewHolder>(R.layout.item_long_click_menu) {

    override fun convert(holder: BaseViewHolder, item: Menu) {
        holder.getView<TextView>(R.id.tv_item).run {
            setText(item.name)
            setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0)
        }
    }
}
