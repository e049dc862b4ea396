/*
 * On click, shows a wallet-connect tab dialog in the fragment's child fragment manager, with a
 * callback tied to both the dialog and the choosing fragment.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment

class ConnectWalletClickHandler(private val fragment: AddWalletChooseFragment) : Function1<View, Unit> {
    override fun invoke(view: View)  {
        val walletConnectTabFragment = WalletConnectTabFragment().apply {
            callback = AddWalletChooseWalletConnectCallback(this, fragment)
        }
        walletConnectTabFragment.show(fragment.childFragmentManager, "javaClass")
    }
}
