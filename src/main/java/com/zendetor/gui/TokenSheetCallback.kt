package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.token_detail.sol.WalletTokenDetailSolFragment
import kotlinx.coroutines.launch

/**
 * Hides the token shown by the Solana token screen, which then closes.
 */
class TokenSheetCallback(private val fragment: WalletTokenDetailSolFragment) : ClickCallback {
    override fun hiddenToken(tokenAddress: String?) {
        fragment.lifecycleScope.launch { fragment.hideTokenCoroutine() }
    }
}
