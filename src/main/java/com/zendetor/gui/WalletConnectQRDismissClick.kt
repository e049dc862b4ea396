/*
 * Click handler that closes the WalletConnect QR dialog fragment when the attached view is
 * clicked.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectQRFragment

class WalletConnectQRDismissClick(private val fragment: WalletConnectQRFragment): (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismiss()
    }
}
