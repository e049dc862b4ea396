/*
 * List adapter that writes each attribute item's key and value into the two text views of its row
 * layout.
 */
package com.zendetor.gui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NftAttrAdapter(
    data: ArrayList<AttributeItem>
) : BaseQuickAdapter<AttributeItem, BaseViewHolder>(R.layout.pn_item_tag_nft_attr, data) {

    override fun convert(holder: BaseViewHolder, item: AttributeItem) {
        holder.setText(R.id.tvKey, item.key)
        holder.setText(R.id.tvValue, item.value)
    }

}
