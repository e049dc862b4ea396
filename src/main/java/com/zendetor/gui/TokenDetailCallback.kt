package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment
import kotlinx.coroutines.launch

/**
 * Hides the token shown by the EVM token screen, which then closes.
 */
class TokenDetailCallback(private val fragment: WalletTokenDetailEvmFragment) : ClickCallback {
    override fun hiddenToken(tokenAddress: String?) {
        fragment.lifecycleScope.launch(block = HideTokenCoroutine(fragment))
    }
}
