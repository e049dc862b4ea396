/*
 * Reacts to paging load-state changes in the wallet tokens list. It stops the pull-to-refresh
 * indicator once a refresh has finished or failed. After a finished refresh, with appending at its
 * end and at least one item in the adapter, it rebinds every row.
 */
package com.zendetor.gui

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.zendetor.gui.ui.wallet.fragment.WalletTokensFragment

class TokenLoadStateListener(private val fragment: WalletTokensFragment) : (CombinedLoadStates) -> Unit {

    override fun invoke(states: CombinedLoadStates) {
        // A refresh still in the Loading state leaves the indicator running.
        when (states.refresh) {
            is LoadState.NotLoading -> {
                fragment.binding.refresh.finishRefresh()
            }
            is LoadState.Error -> {
                fragment.binding.refresh.finishRefresh()
            }
            else -> {
            }
        }
        if (
            states.refresh is LoadState.NotLoading
            && states.append.endOfPaginationReached
            && fragment.adapter.itemCount >= 1
        ) {
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
