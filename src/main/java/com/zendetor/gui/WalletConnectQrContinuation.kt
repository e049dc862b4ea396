/*
 * Turns a WalletConnect pairing URI into a QR code on the given tab fragment.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment

class WalletConnectQrContinuation(
    val fragment: WalletConnectTabFragment
) : suspend (String) -> Unit {

    override suspend fun invoke(uri: String) {
        fragment.generateQrCode(uri)
    }
}
