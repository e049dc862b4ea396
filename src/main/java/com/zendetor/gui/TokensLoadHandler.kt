/*
 * Callback that hides the shared loading indicator and attaches the fragment's adapter to its
 * token list.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.wallet.fragment.WalletTokensFragment

class TokensLoadHandler(private val fragment: WalletTokensFragment) : (String) -> Unit {
    /**
     * The string argument is unused.
     */
    override fun invoke(it: String) {
        fragment.mainViewModel.loadingStatus.value = false
        fragment.binding.recyclerView.adapter = fragment.adapter
    }
}
