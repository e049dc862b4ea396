package com.wallet.connect.adapter

import com.connect.common.model.WalletReadyState
import com.zendetor.base.model.MobileWCWallet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Any EVM wallet app that scans the pairing QR code; none is opened by the app. */
class WalletConnectAdapter : BaseWalletConnectAdapter() {
    override val name: String = "WalletConnect"
    override val icon: String = "https://static.walletkit.example/wallet-icons/WalletConnect.png"
    override val url: String = "https://walletconnect.com"
    override val mobileWallet: MobileWCWallet = MobileWCWallet.walletConnect
    override val readyState: WalletReadyState = WalletReadyState.Installed

    /** A pairing uri to show as a QR code. */
    data class PairingUri(val uri: String)

    val qrUriModel: Flow<PairingUri> = pairingUris.map { PairingUri(it) }
}
