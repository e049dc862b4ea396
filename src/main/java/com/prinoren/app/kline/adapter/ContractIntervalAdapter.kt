/*
 * Binds interval keys to KTabView tabs. Each tab is labelled with the string resource that
 * ContractIntervalUtil gives for its key, and the tab whose key equals selectInterval is
 * highlighted. The last slot holds either the selected interval or the localized "more" label, and
 * replaceLastInterval and removeLastInterval swap it. Neither method calls notify, so the caller
 * must refresh the views afterwards.
 */
package com.prinoren.app.kline.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.customView.KTabView
import com.prinoren.app.utils.ContractIntervalUtil

class ContractIntervalAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_interval_tab, null) {

    var selectIndex = -1
    /**
     * Read once from ContractIntervalUtil when the adapter is built.
     */
    var selectInterval = ContractIntervalUtil.getSelectInterval()

    override fun convert(holder: BaseViewHolder, item: String) {
        val context = context
        val tab = holder.getView<KTabView>(R.id.tab)
        // Position 5 may hold the "more" label, which is already display text and must not be
        // passed to getIntervalText.
        if (holder.layoutPosition == 5) {
            val text = if (item == context.getString(R.string.more)) {
                item
            } else {
                context.getString(ContractIntervalUtil.getIntervalText(item))
            }
            tab.setText(text)
        } else {
            tab.setText(context.getString(ContractIntervalUtil.getIntervalText(item)))
        }
        tab.selectState(selectInterval == item)
    }

    fun replaceLastInterval(){
        val lastIndex = data.lastIndex
        data[lastIndex] = selectInterval
    }

    fun removeLastInterval(){
        val lastIndex = data.lastIndex
        data[lastIndex] = context.getString(R.string.more)
    }

}
