/*
 * Binds quick-news rows with a time, a title and collapsible content. The expand and collapse
 * labels come from string resources.
 */
package com.prinoren.app.information.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.prinoren.app.R
import com.prinoren.app.information.response.QuickNews

class QuickNewsAdapter :
    BaseQuickAdapter<QuickNews, BaseViewHolder>(R.layout.item_quick_news) {
    override fun convert(holder: BaseViewHolder, item: QuickNews) {
        // Only the first row hides its divider line.
        holder.setGone(R.id.line, holder.layoutPosition == 0)
        holder.setText(R.id.tv_time, item.releaseTime)
        holder.setText(R.id.tv_title, item.name)
        holder.getView<ExpandableTextView>(R.id.tv_content).let {
            // The expand and collapse labels are set again on every bind, along with the content.
            it.setContent(item.content)
            it.expandString = it.context.getString(R.string.unfold)
            it.contractString = it.context.getString(R.string.pack_up)
        }
    }
}
