package com.zendetor.gui

import com.zendetor.gui.router.PNRouter

/**
 * Opens the swap screen from the wallet's main page.
 */
class WalletMainClickCoroutine {
    suspend fun run() {
        PNRouter.navigatorSwap()
    }
}
