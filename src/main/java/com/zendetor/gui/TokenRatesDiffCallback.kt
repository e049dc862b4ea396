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
        // The whole joined row is compared, so a change to any part of it redraws the row.
        return oldItem == newItem
    }
}
