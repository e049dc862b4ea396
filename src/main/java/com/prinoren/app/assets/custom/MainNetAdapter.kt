/*
 * Shows each MoreChain as a single line of text in the item layout, built from its chain name and
 * contract type.
 */
package com.prinoren.app.assets.custom

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.assets.entity.MoreChain

class MainNetAdapter : BaseQuickAdapter<MoreChain, BaseViewHolder>(R.layout.item_main_net) {
    override fun convert(holder: BaseViewHolder, item: MoreChain) {
        // An empty contract type shows the name alone; otherwise the type is appended in
        // parentheses, so name "A" with type "B" reads "A(B)".
        holder.setText(R.id.tv_content, if (item.contractType.isEmpty()) {
            item.fullChainName
        } else {
            "${item.fullChainName}(${item.contractType})"
        })
    }
}
