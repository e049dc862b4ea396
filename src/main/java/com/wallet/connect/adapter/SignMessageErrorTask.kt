/*
 * Reports a wallet's JSON-RPC error to the sign callback when execute is called, wrapping the
 * error's code and message in ConnectError.Custom.
 */
package com.wallet.connect.adapter

import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.walletconnect.sign.client.Sign

class SignMessageErrorTask(
    private val callback: SignCallback,
    private val errorResult: Sign.Model.JsonRpcResponse.JsonRpcError,
) {

    fun execute() {
        callback.onError(ConnectError.Custom(errorResult.code, errorResult.message))
    }

}
