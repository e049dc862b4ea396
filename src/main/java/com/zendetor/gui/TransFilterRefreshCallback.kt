/*
 * Ends the fragment's pull-to-refresh animation when called, ignoring the string it receives.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterFragment

internal class TransFilterRefreshCallback(private val fragment: WalletTokenTransFilterFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.binding.refreshLayout.finishRefresh()
    }
}
