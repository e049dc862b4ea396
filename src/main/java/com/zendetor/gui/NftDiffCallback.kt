package com.zendetor.gui

import androidx.recyclerview.widget.DiffUtil
import com.zendetor.api.infrastructure.db.table.NftInfo

/**
 * One NFT is one mint and token id; its item changes with any of its stored values.
 */
class NftDiffCallback : DiffUtil.ItemCallback<NftInfo>() {
    override fun areItemsTheSame(oldItem: NftInfo, newItem: NftInfo): Boolean =
        oldItem.mint == newItem.mint && oldItem.tokenId == newItem.tokenId

    override fun areContentsTheSame(oldItem: NftInfo, newItem: NftInfo): Boolean = oldItem == newItem
}
