package com.zendetor.gui

import androidx.recyclerview.widget.DiffUtil
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates

/**
 * Tells the wallet's token rows apart by token address and redraws a row when anything in it
 * changed.
 */
class TokenDiffCallback : DiffUtil.ItemCallback<TokenInfoJoinSplTokenRates>() {
    override fun areItemsTheSame(oldItem: TokenInfoJoinSplTokenRates, newItem: TokenInfoJoinSplTokenRates): Boolean =
        oldItem.tokenInfo.address == newItem.tokenInfo.address

    override fun areContentsTheSame(oldItem: TokenInfoJoinSplTokenRates, newItem: TokenInfoJoinSplTokenRates): Boolean =
        oldItem == newItem
}
