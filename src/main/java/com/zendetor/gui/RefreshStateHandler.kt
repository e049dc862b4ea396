package com.zendetor.gui

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterEvmFragment

/**
 * Ends pull-to-refresh when a refresh is over and shows the empty view while the list has no rows;
 * the first filled list is scrolled to the top once.
 */
class RefreshStateHandler(private val fragment: WalletTokenTransFilterEvmFragment) : (CombinedLoadStates) -> Unit {
    override fun invoke(states: CombinedLoadStates) {
        if (states.refresh !is LoadState.Loading) {
            fragment.binding.refreshLayout.finishRefresh()
        }
        if (states.refresh !is LoadState.Loading && fragment.adapter.itemCount < 1) {
            fragment.binding.emptyLayout.root.visibility = View.VISIBLE
            fragment.binding.emptyLayout.setTitle(fragment.getString(R.string.pn_no_record_found))
        } else {
            fragment.binding.emptyLayout.root.visibility = View.INVISIBLE
            if (fragment.isInitialLoad && fragment.adapter.itemCount > 0) {
                fragment.isInitialLoad = false
                fragment.binding.recyclerView.scrollToPosition(0)
            }
        }
    }
}
