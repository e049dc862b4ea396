/*
 * Binds each menu tab's icon for the day or night theme, its title, and an optional percent label.
 */
package com.prinoren.app.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.main.custom.MenuTab
import com.prinoren.app.utils.Theme

class MenuAdapter : BaseQuickAdapter<MenuTab, BaseViewHolder>(R.layout.item_main_menu) {
    override fun convert(holder: BaseViewHolder, item: MenuTab) {
        holder.setImageResource(R.id.iv_icon, if(Theme.isDay()) item.dayImage else item.nightImage)
        holder.setText(R.id.tv_text, item.title)
        // The label is hidden when its text is empty. setText still runs, so a reused row keeps no
        // old text.
        holder.setGone(R.id.tv_percent, item.text.isEmpty())
        holder.setText(R.id.tv_percent, item.text)
    }
}
