package com.zendetor.gui

import androidx.recyclerview.widget.DiffUtil
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates

class TokenRatesDiffCallback : DiffUtil.ItemCallback<TokenInfoJoinSplTokenRates>() {
    override fun areItemsTheSame(oldItem: TokenInfoJoinSplTokenRates, newItem: TokenInfoJoinSplTokenRates): Boolean {
        // Rows are matched by token address.
        return oldItem.tokenInfo.address == newItem.tokenInfo.address
    }

    override fun areContentsTheSame(
        oldItem: TokenInfoJoinSplTokenRates,
        newItem: TokenInfoJoinSplTokenRates
    ): Boolean {
        // Only tokenInfo is compared, so a change elsewhere in the joined row alone does not
        // redraw it.
        return oldItem.tokenInfo == newItem.tokenInfo
    }
}
