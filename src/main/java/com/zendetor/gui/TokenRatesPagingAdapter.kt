/*
 * Pages token-with-rate rows into a RecyclerView. Each holder inflates a data-bound row, and each
 * bind attaches the shared view model and that row's item.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates

class TokenRatesPagingAdapter(private val viewModel: TokenInfoViewModel) :
    PagingDataAdapter<TokenInfoJoinSplTokenRates, TokenRateViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: TokenRateViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for placeholders that have not loaded yet, and such rows are left
        // unbound.
        if (item != null) {
            holder.binding.setViewModel(viewModel)
            holder.binding.setTokenInfo(item)
            // Applies the bindings now, so the row is correct before it is measured and drawn.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TokenRateViewHolder =
        TokenRateViewHolder(ItemTokenRateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    companion object {
        // One differ instance is shared by every adapter.
        private val DIFF_CALLBACK = TokenRatesDiffCallback()
    }
}
