/*
 * Keeps a transaction list fragment's pull-to-refresh indicator and empty-state view in step with
 * paging load states. Each update first handles the refresh phase alone, and then sets the empty
 * view from the adapter's item count.
 */
package com.zendetor.gui

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.blankj.utilcode.util.LogUtils
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterFragment

class PagingLoadStateListener(val fragment: WalletTokenTransFilterFragment) : (CombinedLoadStates) -> Unit {

    override fun invoke(it: CombinedLoadStates) {
        LogUtils.d("addLoadStateListener", it.refresh.toString())
        // A finished or failed refresh stops the refresh animation, and a refresh that is starting
        // hides the empty view before results arrive.
        when (it.refresh) {
            is LoadState.NotLoading -> {
                fragment.binding.refreshLayout.finishRefresh()
            }

            is LoadState.Error -> {
                fragment.binding.refreshLayout.finishRefresh()
            }

            is LoadState.Loading -> {
                fragment.binding.emptyLayout.root.visibility = View.INVISIBLE
            }

            else -> {}
        }

        // For example, a refresh that ends with an Error and no items reaches the branch below and
        // shows the "no record found" title, the same as a completed empty list.
        if (it.refresh is LoadState.NotLoading && it.append.endOfPaginationReached
                && fragment.adapter.itemCount < 1) {
            fragment.binding.emptyLayout.root.visibility = View.VISIBLE
            fragment.binding.emptyLayout.setTitle(fragment.getString(R.string.pn_no_record_found))
        } else if (it.refresh !is LoadState.Loading && fragment.adapter.itemCount < 1) {
            fragment.binding.emptyLayout.root.visibility = View.VISIBLE
            fragment.binding.emptyLayout.setTitle(fragment.getString(R.string.pn_no_record_found))
        } else {
            fragment.binding.emptyLayout.root.visibility = View.INVISIBLE
            fragment.binding.emptyLayout.setTitle("")
            // `firstLoad` limits the scroll to the top to the first time this branch runs, which
            // can happen while a refresh is still loading, as long as rows exist.
            if (fragment.firstLoad) {
                fragment.firstLoad = false
                fragment.binding.recyclerView.scrollToPosition(0)
            }
        }
    }

}
