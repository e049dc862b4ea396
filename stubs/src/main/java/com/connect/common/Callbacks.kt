// Stand-in for the result callbacks of the unpublished wallet-connection library ("com.connect.common"),
// written from the wallet module's implementations of them.
package com.connect.common

import com.connect.common.model.Account
import com.connect.common.model.Chain
import com.connect.common.model.ConnectError

interface ErrorCallback {
    fun onError(error: ConnectError)
}

interface ConnectCallback : ErrorCallback {
    fun onConnected(account: Account)
}

interface DisconnectCallback : ErrorCallback {
    fun onDisconnected()
}

interface SignCallback : ErrorCallback {
    fun onSigned(signature: String)
}

interface SignAllCallback : ErrorCallback {
    fun onSigned(signatures: List<String>)
}

interface TransactionCallback : ErrorCallback {
    fun onTransaction(transaction: String?)
}

interface RequestCallback : ErrorCallback {
    fun onRequestCallback(result: String?)
}

interface ChainChangeCallback {
    fun onChainChange(chain: Chain)
}
