package com.zendetor.gui

import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterFragment

/**
 * Handles the refresh action of the token transaction filter fragment.
 */
class TokenTransFilterRefreshAction(val fragment: WalletTokenTransFilterFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        // The text value is not read; every call triggers the same refresh animation.
        fragment.binding.refreshLayout.autoRefreshAnimationOnly()
    }
}
