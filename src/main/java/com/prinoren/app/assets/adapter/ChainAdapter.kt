/*
 * Shows chain choices as outlined labels, drawing the entry at selectIndex in a different colour
 * from the rest, with the outline matching the text colour.
 */
package com.prinoren.app.assets.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.assets.entity.MoreChain
import com.prinoren.app.ext.px

class ChainAdapter : BaseQuickAdapter<MoreChain, BaseViewHolder>(R.layout.item_more_chain) {
    var selectIndex = 0
        set(value) {
            val oldIndex = field
            field = value
            notifyItemChanged(oldIndex)
            notifyItemChanged(selectIndex)
        }

    override fun convert(holder: BaseViewHolder, item: MoreChain) {
        val tvChain = holder.getView<TextView>(R.id.tv_chain)
        // The label is contractType, falling back to chainName when contractType is empty.
        tvChain.text = item.contractType.ifEmpty { item.chainName }
        val color =
            context.getColor(if (holder.layoutPosition == selectIndex) R.color.df_FF6A1B else R.color.df_B3B3B3)
        tvChain.setTextColor(color)

        // The background is rebuilt on every bind: a transparent fill with a 4.px corner radius
        // and a 1.px stroke.
        tvChain.background = DrawableCreator.Builder()
            .setCornersRadius(4.px)
            .setSolidColor(Color.TRANSPARENT)
            .setStrokeWidth(1.px)
            .setStrokeColor(color)
            .build()
    }
}
