package com.zendetor.api.infrastructure.net.data

/** Ethereum JSON-RPC methods the wallet itself sends to a node. */
enum class EvmReqBodyMethod(val value: String) {
    ethEstimateGas("eth_estimateGas"),
    ethBlockNumber("eth_blockNumber"),
}
