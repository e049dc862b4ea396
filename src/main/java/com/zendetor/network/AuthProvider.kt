/*
 * Routes an EVM JSON-RPC request, given as a method name and a JSON params string, to the matching
 * ParticleNetwork signing or account call. Signing branches pull the payload out of params, encode
 * it and pass a callback adapter that reports to the caller's WebServiceCallback. Chain id and
 * account queries answer the callback at once.
 */
package com.zendetor.network

import com.blankj.utilcode.util.LogUtils
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.model.EVMRpcMethod
import com.zendetor.base.utils.HexUtils
import com.zendetor.base.utils.str2HexStr
import com.zendetor.network.ParticleNetworkAuth.getAddress
import com.zendetor.network.ParticleNetworkAuth.signAndSendTransaction
import com.zendetor.network.ParticleNetworkAuth.signMessage
import com.zendetor.network.ParticleNetworkAuth.signTypedData
import com.zendetor.network.service.model.jsonrpc.WCEthereumTransaction

/**
 * auth web manager
 */
object AuthProvider {
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    /**
     * Indexing into params throws if it has too few elements or an element has another type; a
     * method matching no branch returns without calling the callback.
     */
    fun request(method: String, params: String, callback: WebServiceCallback<String>) {
        LogUtils.d("AuthProvider", "params:${params}")
        when (method) {
            EVMRpcMethod.ETH_PERSONAL_SIGN.value -> {
                val jsonArray = gson.fromJson<List<*>>(params)
                val message = jsonArray[0] as String
                ParticleNetwork.signMessage(message, SignatureCallback(callback))
            }
            EVMRpcMethod.ETH_SIGN_TYPE_DATA_V1.value -> {
                val jsonArray = gson.fromJson<List<*>>(params)
                // The second param, the typed data text, is turned into bytes and encoded by
                // HexUtils.encodeWithPrefix; the V3 branch below does the same.
                val message =
                    HexUtils.encodeWithPrefix(((jsonArray[1] as String).toByteArray()))
                ParticleNetwork.signTypedData(message, SignTypedDataVersion.V1, SignatureStringCallback(callback))
            }
            EVMRpcMethod.ETH_SIGN_TYPE_DATA_V3.value -> {
                val jsonArray = gson.fromJson<List<*>>(params)
                val message =
                    HexUtils.encodeWithPrefix(
                        (jsonArray[1] as String).toByteArray()
                    )
                ParticleNetwork.signTypedData(message, SignTypedDataVersion.V3, SignatureResultCallback(callback))
            }
            EVMRpcMethod.ETH_SIGN_TYPE_DATA.value, EVMRpcMethod.ETH_SIGN_TYPE_DATA_V4.value -> {
                val jsonArray = gson.fromJson<JsonArray>(params)
                // A JSON object is re-serialized to its text with toString, while a string
                // primitive is read with asString.
                val typedDataString = jsonArray[1].run {
                    if(isJsonArray) asString else if(isJsonObject) toString() else asString
                }
                LogUtils.d("AuthProvider", "typedDataString:${typedDataString}")
                val message = HexUtils.encodeWithPrefix(typedDataString.toByteArray())
                ParticleNetwork.signTypedData(message, SignTypedDataVersion.V4, SignatureValueCallback(callback))
            }
            EVMRpcMethod.ETH_SEND_TRANSACTION.value -> {
                val jsonArray = gson.fromJson<JsonArray>(params)
                val transaction = gson.fromJson<WCEthereumTransaction>(jsonArray[0])
                // A missing chainId is filled from the current chain, e.g. chain id 137 gives
                // "0x89", before the transaction is serialized and passed through str2HexStr.
                if (transaction.chainId == null) {
                    transaction.chainId = "0x${ParticleNetwork.getChainId().toString(16)}"
                }
                LogUtils.d("AuthProvider", "chainId:${transaction.chainId}")
                LogUtils.d("AuthProvider", "transaction:${gson.toJson(transaction)}")
                val transactionStr = gson.toJson(transaction).str2HexStr()
                ParticleNetwork.signAndSendTransaction(
                    transaction = transactionStr,
                    callback = SignatureDataCallback(callback),
                    feeMode = FeeModeNative(),
                )
            }
            EVMRpcMethod.ETH_CHAINID.value -> {
                callback.success("0x${ParticleNetwork.getChainId().toString(16)}")
            }
            EVMRpcMethod.ETH_ACCOUNTS.value, EVMRpcMethod.ETH_REQUESTACCOUNTS.value -> {
                // Answers with a one-element JSON array holding the current address.
                callback.success(gson.toJson(listOf(ParticleNetwork.getAddress())))
            }
        }
    }
}
