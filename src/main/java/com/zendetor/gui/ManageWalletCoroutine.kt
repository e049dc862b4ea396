/*
 * Suspending callable that reloads the wallet list on the manage-wallet screen.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity

class ManageWalletCoroutine(private val activity: ManageWalletActivity) {
    suspend operator fun invoke() {
        activity.loadWalletItems()
    }
}
