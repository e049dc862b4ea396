package com.prinoren.app.main.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R

/**
 * Shows each HelpArticle as a TextView with the title resource as its text and the icon as a top
 * compound drawable. The type field is not read here.
 */
class HelpCenterAdapter : BaseQuickAdapter<HelpArticle, BaseViewHolder>(R.layout.item_help_center) {

    override fun convert(holder: BaseViewHolder, item: HelpArticle) {
        val view = holder.getView<TextView>(R.id.tv_tab)
        view.setText(item.title)
        view.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0)
    }

}
