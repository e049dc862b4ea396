/*
 * Callback that refreshes the wallet main fragment's backup indicator.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

class WalletMainFragmentAction(
    private val fragment: WalletMainFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.updateBackupIndicator()
    }
}
