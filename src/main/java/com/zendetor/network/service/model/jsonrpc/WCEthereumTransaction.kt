package com.zendetor.network.service.model.jsonrpc

/** An eth_sendTransaction parameter object as a dapp sends it; absent fields stay null. */
data class WCEthereumTransaction(
    val from: String?,
    val to: String?,
    val nonce: String?,
    val gasPrice: String?,
    val gas: String?,
    val gasLimit: String?,
    val value: String?,
    val data: String?,
    val maxFeePerGas: String?,
    val maxPriorityFeePerGas: String?,
    val type: String?,
    var chainId: String?,
)
