/*
 * Emits a pairing URI into the adapter's QR URI model, suspending as the emit needs.
 */
package com.wallet.connect.adapter

internal suspend fun BaseWalletConnectAdapter.emitPairingUri(pairingUri: String) {
    _qrUriModel.emit(pairingUri)
}
