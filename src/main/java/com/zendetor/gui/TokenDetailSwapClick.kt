package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.swap.SwapConfig
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment

/**
 * A click listener for token details that opens the swap screen for the fragment's token.
 *
 * @param fragment The `WalletTokenDetailEvmFragment` where this action should be performed.
 */
class TokenDetailSwapClick(private val fragment: WalletTokenDetailEvmFragment) : Function1<View, Unit> {
    /**
     * The action to be performed when a click event occurs on a token detail in the `WalletTokenDetailEvmFragment`.
     *
     * @param view The `View` that was clicked.
     */
    override fun invoke(view: View) {
        // Only the fragment's token address is set here. requireContext throws if the fragment is
        // not attached.
        val intent = SwapIntentFactory.createSwapIntent(fragment.requireContext(), SwapConfig(fragment.tokenAddress, "", ""))
        fragment.startActivity(intent)
    }
}
