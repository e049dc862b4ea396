/*
 * Implements MessageSigner by signing text with the wallet's EOA address through the connect
 * adapter the factory returns. The callback is passed wrapped in SignCallbackAdapter.
 */
package com.zendetor.gui

import com.connect.common.IConnectAdapter
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.MessageSigner
import com.zendetor.gui.utils.WalletUtils

internal class ParticleMessageSigner : MessageSigner {

    override fun eoaAddress(): String {
        return ParticleWallet.getEOAPublicAddress()
    }

    override fun signMessage(
        text: String,
        callback: WebServiceCallback<Any>,
        networkChainId: Long?
    ) {
        val connectAdapter: IConnectAdapter? = ConnectAdapterFactory.getConnectAdapter(
            ParticleWallet, WalletUtils
        )
        // If the factory returns no adapter, the call is skipped and the callback is never
        // invoked.
        connectAdapter?.signMessage(
            ParticleWallet.getEOAPublicAddress(),
            text,
            SignCallbackAdapter(callback),
            networkChainId
        )
    }
}
