/*
 * Hands each new PagingData of token rows to the wallet tokens fragment's adapter.
 */
package com.zendetor.gui

import androidx.paging.PagingData
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.gui.ui.wallet.fragment.WalletTokensFragment

class PagingDataSubmitter(val fragment: WalletTokensFragment) :(PagingData<TokenInfoJoinSplTokenRates>) -> Unit {
    override fun invoke(result: PagingData<TokenInfoJoinSplTokenRates>) {
        val adapter = fragment.adapter
        // Uses the view lifecycle, so loading stops when the fragment's view is destroyed.
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        adapter.submitData(
            lifecycle,
            result
        )
    }
}
