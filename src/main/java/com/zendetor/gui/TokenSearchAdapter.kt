/*
 * Paging adapter for token search results that binds each TokenInfoJoinSplTokenRates row and the
 * shared TokenViewModel into an ItemTokenBinding2 layout, diffing pages with TokenDiffCallback.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates

class TokenSearchAdapter(private val viewModel: TokenViewModel) :
    PagingDataAdapter<TokenInfoJoinSplTokenRates, TokenItemViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TokenItemViewHolder = TokenItemViewHolder(
        ItemTokenBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: TokenItemViewHolder, position: Int) {
        // Null placeholders are left unbound, and executePendingBindings applies the data at once
        // so a recycled row does not briefly show old values.
        getItem(position)?.let { token ->
            val currentItemCount = itemCount
            holder.binding.setViewModel(viewModel)
            holder.binding.setTokenJoin(token)
            holder.binding.executePendingBindings()
        }
    }

    companion object {
        val DIFF_CALLBACK = TokenDiffCallback()
    }
}
