/*
 * Tells the list differ when SPL token rows match. The same token address means the same item, and
 * full equality means the content is unchanged.
 */
package com.zendetor.gui

import androidx.recyclerview.widget.DiffUtil
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo

class SplTokenDiffCallback : DiffUtil.ItemCallback<SplTokenJoinTokenInfo>() {
    override fun areItemsTheSame(oldItem: SplTokenJoinTokenInfo, newItem: SplTokenJoinTokenInfo): Boolean =
        oldItem.splToken?.address == newItem.splToken?.address

    override fun areContentsTheSame(oldItem: SplTokenJoinTokenInfo, newItem: SplTokenJoinTokenInfo): Boolean =
        oldItem == newItem
}
