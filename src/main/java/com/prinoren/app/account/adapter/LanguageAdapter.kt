/*
 * Shows each language option as a Pair of a string resource id and a language type, and checks the
 * row whose type matches LanguageUtil.getLanguageType().
 */
package com.prinoren.app.account.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.utils.LanguageUtil

class LanguageAdapter : BaseQuickAdapter<Pair<Int, Int>, BaseViewHolder>(R.layout.item_language) {
//语言选择的适配器
    override fun convert(holder: BaseViewHolder, item: Pair<Int, Int>) {
        holder.setText(R.id.tv_language, item.first)
        // Resource 0 clears the check image on every other row.
        holder.setImageResource(
            R.id.iv_check,
            if (LanguageUtil.getLanguageType() == item.second) R.drawable.language_select else 0
        )
    }
}
