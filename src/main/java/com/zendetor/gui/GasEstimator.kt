/*
 * Estimates gas through EVM RPC calls: both estimate methods send a one-element params list
 * holding a single call object, then read the JSON-RPC "result" string and convert it with
 * toDecimalInt. suggestedGasFees returns the result of the network's fee suggestion.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.EvmReqBodyMethod
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.toDecimalInt
import org.json.JSONObject

object GasEstimator {
    /**
     * The sender is the current wallet address, and only "from" and "to" are sent, so the estimate
     * has no value or data fields.
     */
    suspend fun estimateGas(to: String): Int {
        val map = mutableListOf<Map<String, String>>()
        map.add(
            hashMapOf(
                Pair("from", ParticleWallet.getWalletAddress()),
                Pair("to", to)
            )
        )


        val resultBody = ParticleNetwork.evm.rpc(EvmReqBodyMethod.ethEstimateGas.value, map)
        val hex = JSONObject(resultBody.string()).getString("result")
        return hex.toDecimalInt()

    }

    /**
     * All four strings go into the call object unchanged, so value and data must already be in the
     * form the RPC accepts.
     */
    suspend fun estimateGasWithData(from: String, to: String, value: String, data: String): Int {
        val map = mutableListOf<Map<String, String>>()
        map.add(
            hashMapOf(
                Pair("from", from),
                Pair("to", to),
                Pair("value", value),
                Pair("data", data)
            )
        )

        val resultBody = ParticleNetwork.evm.rpc(EvmReqBodyMethod.ethEstimateGas.value, map)
        val hex = JSONObject(resultBody.string()).getString("result")
        return hex.toDecimalInt()

    }

    suspend fun suggestedGasFees() = ParticleNetwork.evm.suggestedGasFees().result
}
