/*
 * Passes the result of a successful JSON-RPC response unchanged to the callback's onSigned when
 * execute runs.
 */
package com.wallet.connect.adapter

import com.connect.common.SignCallback
import com.walletconnect.sign.client.Sign

class SignMessageSuccessTask(
    private val callback: SignCallback,
    private val successResult: Sign.Model.JsonRpcResponse.JsonRpcResult,
) {

    fun execute() {
        callback.onSigned(successResult.result)
    }

}
