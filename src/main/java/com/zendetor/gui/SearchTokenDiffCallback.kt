/*
 * Lets DiffUtil match search rows by the SPL token address and redraw a row only when the whole
 * joined record differs.
 */
package com.zendetor.gui

import androidx.recyclerview.widget.DiffUtil
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo

class SearchTokenDiffCallback : DiffUtil.ItemCallback<SplTokenJoinTokenInfo>() {
    override fun areItemsTheSame(
        oldItem: SplTokenJoinTokenInfo,
        newItem: SplTokenJoinTokenInfo
    ): Boolean {
        // Two rows without an SPL token both give null here, so they count as the same item.
        return oldItem.splToken?.address == newItem.splToken?.address
    }

    override fun areContentsTheSame(
        oldItem: SplTokenJoinTokenInfo,
        newItem: SplTokenJoinTokenInfo
    ): Boolean {
        return oldItem == newItem
    }
}
