/*
 * Signs batch-send messages with the wallet's EOA address through the adapter from
 * ConnectAdapterFactory, wrapping the callback in BatchSendSignCallbackAdapter.
 */
package com.zendetor.gui

import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.MessageSigner
import com.zendetor.gui.utils.WalletUtils

class BatchSendMessageSigner : MessageSigner {
    override fun eoaAddress(): String {
        return ParticleWallet.getEOAPublicAddress()
    }

    override fun signMessage(message: String, callback: WebServiceCallback<Any>, extra: Long?) {

        // When no adapter is returned, nothing is signed and the callback is never called.
        ConnectAdapterFactory.getConnectAdapter(
            ParticleWallet,
            WalletUtils
        )?.signMessage(
            ParticleWallet.getEOAPublicAddress(),
            message,
            BatchSendSignCallbackAdapter(callback),
            extra
        )


    }

}
