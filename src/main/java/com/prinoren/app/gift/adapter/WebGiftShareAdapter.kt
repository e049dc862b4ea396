/*
 * Shows share rows from Param items, using first as the icon image resource and second, a
 * spannable text that may be null, as the content.
 */
package com.prinoren.app.gift.adapter

import android.text.SpannableStringBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.main.entity.Param

class WebGiftShareAdapter :
    BaseQuickAdapter<Param<Int, out SpannableStringBuilder?, Int>, BaseViewHolder>(R.layout.item_web_gift_share) {

    override fun convert(holder: BaseViewHolder, item: Param<Int, out SpannableStringBuilder?, Int>) {
        val context = context
        holder.setImageResource(R.id.iv_icon, item.first)
        holder.setText(R.id.tv_content, item.second)
    }
}
