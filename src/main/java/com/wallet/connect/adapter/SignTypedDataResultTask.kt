package com.wallet.connect.adapter

import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.walletconnect.sign.client.Sign

class SignTypedDataResultTask(
    private val walletEvent: Sign.Model,
    private val callback: SignCallback
) {

    /**
     * Any other event, or a response with neither result type, is ignored and the callback is
     * never called.
     */
    fun execute() {
        // Success and error branches are exclusive, so the callback fires at most once per event.
        if (walletEvent is Sign.Model.SessionRequestResponse && walletEvent.result is Sign.Model.JsonRpcResponse.JsonRpcResult) {
            job?.cancel()
            val result = walletEvent.result as Sign.Model.JsonRpcResponse.JsonRpcResult
            callback.onSigned(result.result)
            return
        }

        if (walletEvent is Sign.Model.SessionRequestResponse && walletEvent.result is Sign.Model.JsonRpcResponse.JsonRpcError) {
            job?.cancel()
            val result = (walletEvent as Sign.Model.SessionRequestResponse).result
            val e = result as Sign.Model.JsonRpcResponse.JsonRpcError
            callback.onError(ConnectError.Custom(e.code, e.message))
        }
    }

}
