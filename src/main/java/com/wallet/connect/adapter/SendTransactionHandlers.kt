/*
 * Bridges account-abstraction sends to a connect adapter. The request handler signs the user
 * operation's message through the adapter's signMessage for one address, and the result handler
 * passes the outcome to a TransactionCallback.
 */
package com.wallet.connect.adapter

import com.connect.common.IConnectAdapter
import com.connect.common.SignCallback
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.MessageSigner

/** Signs an account-abstraction send's user operation with the adapter's account [publicAddress]. */
class SendTransactionRequestHandler(
    private val adapter: IConnectAdapter,
    private val publicAddress: String,
) : MessageSigner {
    /**
     * The externally owned account is the adapter's address, so it is the one whose wallet signs.
     */
    override fun eoaAddress(): String = publicAddress

    override fun signMessage(message: String, callback: WebServiceCallback<Any>, chainId: Long?) {
        // This turns the adapter's SignCallback into the WebServiceCallback the signing flow waits
        // on.
        adapter.signMessage(publicAddress, message, object : SignCallback {
            override fun onSigned(signature: String) = callback.success(signature)

            // ErrorInfo takes the message first and the code second, the reverse of
            // ConnectError.Custom.
            override fun onError(error: ConnectError) = callback.failure(ErrorInfo(error.message, error.code))
        }, chainId)
    }
}

/** Hands the result of an account-abstraction send to the caller's [TransactionCallback]. */
class SendTransactionResultHandler(private val callback: TransactionCallback) : WebServiceCallback<SignOutput> {
    /**
     * The output's signature field is what the caller gets as the transaction result.
     */
    override fun success(output: SignOutput) = callback.onTransaction(output.signature)

    /**
     * The code and message are swapped back into Custom's order.
     */
    override fun failure(errMsg: ErrorInfo) = callback.onError(ConnectError.Custom(errMsg.code, errMsg.message))
}
