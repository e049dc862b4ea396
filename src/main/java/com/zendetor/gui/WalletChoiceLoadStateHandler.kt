/*
 * Handles paging load states on the token choice screen: it stops the pull-to-refresh animation
 * once a refresh finishes or fails, and shows the empty state only when loading is done and
 * nothing was loaded.
 */
package com.zendetor.gui

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity

class WalletChoiceLoadStateHandler(private val activity: WalletChoiceTokensActivity): (CombinedLoadStates) -> Unit {
    override fun invoke(loadStates: CombinedLoadStates) {
        when (loadStates.refresh) {
            is LoadState.NotLoading -> {
                activity.binding.refreshLayout.finishRefresh()
            }
            is LoadState.Error -> {
                activity.binding.refreshLayout.finishRefresh()
            }
            else -> {}
        }
        // A finished refresh can still be followed by appends, so emptiness is decided only once
        // no more pages will arrive.
        if ((loadStates.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached)) {
            // Example: a finished refresh with the end reached and zero items shows the no-record
            // message, while one or more items hides it.
            if (activity.mintAdapter!!.itemCount < 1) {
                activity.binding.emptyState.root.visibility = View.VISIBLE
                activity.binding.emptyState.setTitle(
                    activity.getString(R.string.pn_search_no_record)
                )
            } else {
                activity.binding.emptyState.root.visibility = View.GONE
            }
        } else {
            activity.binding.emptyState.root.visibility = View.GONE
        }
    }
}
