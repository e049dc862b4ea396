package com.zendetor.gui

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils

/**
 * Holder of one NFT grid item. [showScamBadge] is read by every holder: scam NFTs show the badge
 * instead of their image while it is set.
 */
class NftViewHolder(val binding: BaseNftItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val halfWidth = lazy { ScreenUtils.getScreenWidth() / 2 }

    companion object {
        var showScamBadge = false
    }
}
