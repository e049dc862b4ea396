/*
 * Binds minute-type resource ids to KTabView tabs. Each tab is labelled through
 * KLineTabUtil.getMinTypeText, and the tab equal to selectMinType is highlighted. The last slot
 * holds either the selected type or R.string.more, and replaceLastMinType and removeLastMinType
 * swap it without notifying. Callers must refresh the views afterwards.
 */
package com.prinoren.app.kline.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.customView.KTabView
import com.prinoren.app.utils.KLineTabUtil

class KTabAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_interval_tab, null) {

    var selectIndex = -1
    var selectMinType = KLineTabUtil.getSelectMinType()

    override fun convert(holder: BaseViewHolder, item: Int) {
        val context = context
        val tab = holder.getView<KTabView>(R.id.tab)
        if (holder.layoutPosition == 5) {
            // At position 5 the item may itself be R.string.more, which is already a string
            // resource and is shown directly.
            val text = if (item == R.string.more) {
                item
            } else {
                KLineTabUtil.getMinTypeText(item)
            }
            tab.setText(context.getString(text))
        } else {
            tab.setText(context.getString(KLineTabUtil.getMinTypeText(item)))
        }
        tab.selectState(selectMinType == item)
    }

    fun replaceLastMinType(){
        val lastIndex = data.lastIndex
        data[lastIndex] = selectMinType
    }

    fun removeLastMinType(){
        val lastIndex = data.lastIndex
        data[lastIndex] = R.string.more
    }

}
