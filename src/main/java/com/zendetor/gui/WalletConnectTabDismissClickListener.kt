/*
 * Dismisses the wallet connect tab dialog when the bound view is clicked.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment

class WalletConnectTabDismissClickListener(private val fragment: WalletConnectTabFragment)
    : Function1<View, Unit> {

    override fun invoke(view: View) {
        fragment.dismiss()
    }
}
