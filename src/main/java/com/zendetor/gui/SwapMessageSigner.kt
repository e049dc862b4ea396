/*
 * Signs swap messages with the wallet's EOA address. Each request fetches a connect adapter,
 * stores it on the swap activity and forwards the message and context, wrapping the callback in
 * SwapSignCallbackAdapter.
 */
package com.zendetor.gui

import com.connect.common.IConnectAdapter
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.MessageSigner
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.WalletUtils

class SwapMessageSigner(private val activity: SwapActivity) : MessageSigner {
    override fun eoaAddress(): String {
        return ParticleWallet.getEOAPublicAddress()
    }

    override fun signMessage(message: String, callback: WebServiceCallback<Any>, context: Long?) {
        val adapter: IConnectAdapter? = ConnectAdapterFactory.getConnectAdapter(ParticleWallet, WalletUtils)
        activity.connectAdapter = adapter
        // With no adapter, nothing is signed and the callback is never called.
        adapter?.signMessage(
            ParticleWallet.getEOAPublicAddress(),
            message,
            SwapSignCallbackAdapter(callback),
            context
        )
    }
}
