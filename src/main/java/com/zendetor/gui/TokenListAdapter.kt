/*
 * Pages token rows for HiddenTokenViewModel into a RecyclerView and binds each row's view model
 * and token through data binding. Every view type inflates the same TokenItemBinding layout, so
 * the type only keeps rows of different kinds apart for recycling.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.gui.utils.Constants

class TokenListAdapter(private val viewModel: HiddenTokenViewModel) :
    PagingDataAdapter<SplTokenJoinTokenInfo, TokenViewHolder>(DIFF_CALLBACK) {
    /**
     * The two separator states give 1 and 3, -1 or 2 gives 2, and anything else gives 4, including
     * a null placeholder item.
     */
    override fun getItemViewType(position: Int): Int {
        val item: SplTokenJoinTokenInfo? = getItem(position)
        val displayState: Int? = item?.displayState
        if (displayState == Constants.separateTitleAdded) {
            return 1
        }
        if (displayState == Constants.separateTitleNotAdded) {
            return 3
        }
        if (displayState == -1 || displayState == 2) {
            return 2
        }
        return 4
    }

    override fun onBindViewHolder(holder: TokenViewHolder, position: Int) {
        val token: SplTokenJoinTokenInfo? = getItem(position)
        holder.binding.setViewModel(viewModel)
        holder.binding.setToken(token)
        // Forcing the binding now keeps a recycled row from showing its previous token for a
        // frame.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TokenViewHolder {
        return TokenViewHolder(TokenItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    companion object {
        val DIFF_CALLBACK: SplTokenDiffCallback = SplTokenDiffCallback()
    }
}
