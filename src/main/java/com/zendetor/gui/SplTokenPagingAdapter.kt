/*
 * Paging adapter that binds each token row through data binding. Every row gets the shared
 * TokenInfoViewModel and its joined token record, and diffing uses SplTokenRateDiffCallback.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate

class SplTokenPagingAdapter (private val viewModel: TokenInfoViewModel) :
PagingDataAdapter<SplTokenJoinTokenInfoRate, SplTokenViewHolder>(DIFF_CALLBACK) {
    companion object {
        val DIFF_CALLBACK = SplTokenRateDiffCallback()
    }

    override fun onBindViewHolder(holder: SplTokenViewHolder, position: Int) {
        val item = getItem(position)
        // Placeholder items are null until their page loads, and those rows stay unbound.
        if (item != null) {
            holder.binding.setViewModel(viewModel)
            holder.binding.setTokenJoin(item)
            // Applies the bindings now so a recycled row never shows the previous item's values.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SplTokenViewHolder {
        val binding = SplTokenItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return SplTokenViewHolder(binding)
    }

}
