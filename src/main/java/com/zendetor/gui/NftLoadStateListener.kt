/*
 * Reacts to paging load states of the NFT list. It finishes the refresh layout's refresh once a
 * refresh succeeds or fails. It shows the empty layout only after a successful refresh when paging
 * has ended and the adapter holds no items.
 */
package com.zendetor.gui

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.zendetor.gui.ui.wallet.fragment.WalletNFTSFragment

class NftLoadStateListener(private val fragment: WalletNFTSFragment) : Function1<CombinedLoadStates, Unit> {
    override fun invoke(it: CombinedLoadStates) {
        if (it.refresh is LoadState.NotLoading) {
            fragment.binding.refreshLayout.finishRefresh()
        } else if (it.refresh is LoadState.Error) {
            fragment.binding.refreshLayout.finishRefresh()
        }

        if (it.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && fragment.adapter.itemCount < 1) {
            fragment.binding.emptyLayout.root.visibility = View.VISIBLE
            fragment.binding.emptyLayout.setTitle(fragment.requireActivity().getString(R.string.pn_no_nft_record))
        } else {
            // A loading or failed refresh, or a list with items, hides the empty layout.
            fragment.binding.emptyLayout.root.visibility = View.INVISIBLE
        }
    }
}
