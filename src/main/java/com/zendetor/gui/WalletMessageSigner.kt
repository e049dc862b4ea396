package com.zendetor.gui

import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.MessageSigner
import com.zendetor.gui.utils.WalletUtils

/**
 * A Kotlin class that implements the `MessageSigner` interface, signing messages with the EOA address
 * through the current connect adapter, which is stored on the owner.
 *
 * @param owner The dialog that keeps the connect adapter used for signing.
 */
class WalletMessageSigner(private val owner: SwapConfirmDialog) : MessageSigner {
    override fun eoaAddress(): String {
        return ParticleWallet.getEOAPublicAddress()
    }

    override fun signMessage(message: String, webServiceCallback: WebServiceCallback<Any>, case: Long?) {
        // A new adapter is made for each request and stored on the owner, replacing any earlier
        // one.
        val adapter = ConnectAdapterFactory.getConnectAdapter(ParticleWallet, WalletUtils)
        owner.connectAdapter = adapter
        // If no adapter is created, nothing is signed and the callback is not called here.
        adapter?.signMessage(
            ParticleWallet.getEOAPublicAddress(), message, SwapSignCallbackAdapter(webServiceCallback), case
        )
    }
}
