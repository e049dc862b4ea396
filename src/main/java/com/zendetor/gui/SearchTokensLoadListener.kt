/*
 * Reacts to paging load-state changes on the token search screen. Only a finished refresh with no
 * further pages and an empty adapter hides g. Every other state shows g.
 */
package com.zendetor.gui

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity

class SearchTokensLoadListener(private val activity: WalletSearchTokensActivity) : (CombinedLoadStates) -> Unit {
    override fun invoke(state: CombinedLoadStates) {
        if (state.refresh is LoadState.NotLoading && state.append.endOfPaginationReached) {
            if (activity.searchTokensAdapter.itemCount < 1) {
                activity.binding.g.visibility = View.GONE
            } else {
                activity.binding.g.visibility = View.VISIBLE
                // isSearchEnabled is a one-shot flag: the next state change scrolls g to position
                // 0 and clears it, so later loads do not jump back.
                if (activity.isSearchEnabled) {
                    activity.isSearchEnabled = false
                    activity.binding.g.scrollToPosition(0)
                }
            }
        } else {
            activity.binding.g.visibility = View.VISIBLE
            if (activity.isSearchEnabled) {
                activity.isSearchEnabled = false
                activity.binding.g.scrollToPosition(0)
            }
        }
    }

}
