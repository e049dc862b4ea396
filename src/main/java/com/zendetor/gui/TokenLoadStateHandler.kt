/*
 * Reacts to paging load states on the token choice screen. The pull-to-refresh spinner is finished
 * once a refresh completes or fails. The "no record" empty state appears only when refresh is
 * done, pagination has ended and the adapter is empty, and every other state hides it.
 */
package com.zendetor.gui

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import android.view.View
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity

internal class TokenLoadStateHandler(private val activity: WalletChoiceTokensActivity) :
    (CombinedLoadStates) -> Unit {
    override fun invoke(states: CombinedLoadStates) {
        if (states.refresh is LoadState.NotLoading) {
            activity.binding.refreshLayout
                .finishRefresh()
        } else if (states.refresh is LoadState.Error) {
            activity.binding.refreshLayout
                .finishRefresh()
        }

        if (states.refresh is LoadState.NotLoading && states.append.endOfPaginationReached) {
            val adapter = activity.tokenAdapter
            // tokenAdapter is dereferenced with !!, so it must be set before load states arrive.
            if (adapter!!.itemCount < 1) {
                activity.binding.emptyState.root.visibility =
                    View.VISIBLE
                activity.binding.emptyState.setTitle(
                    activity.getString(R.string.pn_search_no_record)
                )
                return
            }
        }
        activity.binding.emptyState.root.visibility = View.GONE
    }
}
