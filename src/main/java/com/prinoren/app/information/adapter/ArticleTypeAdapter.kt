/*
 * Renders tag chips in which the single position held by selectIndex gets white text and an accent
 * fill. Every other chip uses the title color and a fill chosen by Theme.isDay.
 */
package com.prinoren.app.information.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getPx
import com.prinoren.app.information.response.TagResponse
import com.prinoren.app.utils.Theme

class ArticleTypeAdapter : BaseQuickAdapter<TagResponse.Tag, BaseViewHolder>(R.layout.item_article_type) {

    /**
     * The setter notifies the old index before storing the new one, then notifies the new index,
     * so both rows rebind. For example, going from 0 to 3 redraws rows 0 and 3.
     */
    var selectIndex: Int = 0
        set(value) {
            notifyItemChanged(field)
            field = value
            notifyItemChanged(value)
        }

    override fun convert(holder: BaseViewHolder, item: TagResponse.Tag) {
        val tvTag = holder.getView<TextView>(R.id.tv_tag)
        // Selection is matched by layout position, not by tag, so it stays on the same slot if the
        // list changes.
        val selected = holder.layoutPosition == selectIndex
        tvTag.text = item.name
        tvTag.setTextColor(if (selected) Color.WHITE else getDefaultTitleColor())
        // The background is rebuilt on every bind, with the radius 18 converted by getPx.
        tvTag.background = DrawableCreator.Builder().setCornersRadius(18.getPx())
            .setSolidColor(tvTag.context.getColor(if (selected) R.color.df_FF6A1B else if (Theme.isDay()) R.color.df_F2F3F5 else R.color.df_333333))
            .build()
    }
}
