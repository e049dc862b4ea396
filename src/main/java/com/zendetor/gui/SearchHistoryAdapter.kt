/*
 * Lists stored search-history entries with each key as the row text. The delete icon and the row
 * container are registered for child-click events, which the adapter's owner handles.
 */
package com.zendetor.gui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendetor.api.infrastructure.db.table.KeyValue

class SearchHistoryAdapter(data: ArrayList<KeyValue>) :
    BaseQuickAdapter<KeyValue, BaseViewHolder>(R.layout.pn_item_search_history, data) {

    init {
        addChildClickViewIds(R.id.ivDel)
        addChildClickViewIds(R.id.llHistory)
    }

    override fun convert(holder: BaseViewHolder, item: KeyValue) {
        holder.setText(R.id.tvContent, item.key)
    }
}
