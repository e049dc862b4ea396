/*
 * Creates a new WalletListAdapter bound to the given ManageWalletActivity on every call.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity

internal class ManageWalletViewModelProvider(private val activity: ManageWalletActivity) : Function0<WalletListAdapter> {
    override fun invoke(): WalletListAdapter {
        return WalletListAdapter(activity)
    }
}
