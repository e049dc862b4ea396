package com.prinoren.app.information.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.information.response.TagResponse

/**
 * The tags under a news article, one row per tag name; a tap opens that tag's article list.
 */
class TagAdapter : BaseQuickAdapter<TagResponse.Tag, BaseViewHolder>(R.layout.item_tag) {
    override fun convert(holder: BaseViewHolder, item: TagResponse.Tag) {
        holder.setText(R.id.tv_tag, item.name)
    }
}
