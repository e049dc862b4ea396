/*
 * Routes a wallet response to the sign callback: a JSON-RPC result goes to onSigned, and a
 * JSON-RPC error goes to onError as ConnectError.Custom. In each case, job is cancelled first when
 * it is set.
 */
package com.wallet.connect.adapter

import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.walletconnect.sign.client.Sign

class SignTypedDataResultTask(
    private val walletEvent: Sign.Model,
    private val callback: SignCallback
) {

    fun execute() {
        // Any other Sign.Model, or any other kind of response, calls neither callback.
        if (walletEvent is Sign.Model.SessionRequestResponse && walletEvent.result is Sign.Model.JsonRpcResponse.JsonRpcResult) {
            job?.cancel()
            val result = walletEvent.result
            callback.onSigned(result.result)
            return
        }

        if (walletEvent is Sign.Model.SessionRequestResponse && walletEvent.result is Sign.Model.JsonRpcResponse.JsonRpcError) {
            job?.cancel()
            val result = walletEvent.result
            callback.onError(ConnectError.Custom(result.code, result.message))
        }
    }

}
