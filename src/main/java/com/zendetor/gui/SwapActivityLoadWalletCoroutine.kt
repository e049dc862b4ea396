/*
 * Stores the current wallet in ParticleWallet when there is one, then loads tokens, builds the
 * swap page and hides the loading dialog.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog

suspend fun SwapActivity.loadSwapActivityWallet() {
    val wallet = WalletUtils.getCurrentWallet()
    if (wallet != null) {
        ParticleWallet.setWalletInfo(wallet)
    }
    loadTokens()
    setupSwapPage()
    LoadingDialog.hide()
}
