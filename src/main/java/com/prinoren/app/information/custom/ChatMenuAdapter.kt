/*
 * Renders menu rows from pairs of drawable and string resource ids, drawing the icon to the left
 * of the text.
 */
package com.prinoren.app.information.custom

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R

class ChatMenuAdapter : BaseQuickAdapter<Pair<Int, Int>, BaseViewHolder>(R.layout.item_chat_menu) {
    override fun convert(holder: BaseViewHolder, item: Pair<Int, Int>) {
        with(holder.getView<TextView>(R.id.tv_item)) {
            // The zeros leave the top, right and bottom drawables empty.
            setCompoundDrawablesWithIntrinsicBounds(item.first, 0, 0, 0)
            setText(item.second)
        }
    }
}
