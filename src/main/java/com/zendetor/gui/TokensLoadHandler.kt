package com.zendetor.gui

import com.zendetor.gui.ui.wallet.fragment.WalletTokensFragment

class TokensLoadHandler(private val fragment: WalletTokensFragment) : (String) -> Unit {
    /**
     * The string argument is unused. The binding may be null after the view is destroyed.
     */
    override fun invoke(it: String) {
        fragment.mainViewModel.value.loadingStatus.value = false
        fragment.binding?.let { holder -> holder.recyclerView.adapter = holder.adapter }
    }
}
