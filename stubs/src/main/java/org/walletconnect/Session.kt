// Stand-in for the session types of the WalletConnect v1 client library the wallet's adapters were built
// on, which is not rebuilt: the transaction a dApp asks a wallet to send.
package org.walletconnect

interface Session {
    /** An eth_sendTransaction request's transaction, each quantity a hex string. */
    data class TxData(
        val from: String?,
        val to: String?,
        val nonce: String?,
        val gasPrice: String?,
        val gas: String?,
        val value: String?,
        val data: String?,
        val type: String?,
        val maxPriorityFeePerGas: String?,
        val maxFeePerGas: String?,
        val chainId: String?,
        val gasLimit: String?,
    )
}
