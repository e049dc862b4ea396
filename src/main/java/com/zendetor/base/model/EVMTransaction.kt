/*
 * Models EVM transactions as two Gson-serialized data classes: one with EIP-1559 fee fields and
 * one with a legacy gas price. They share a sealed base that encodes either one as hex-wrapped
 * JSON. EVMTransactionUtil reads plain JSON back into the right subclass by checking its fee
 * fields. The hex from encode must therefore be turned back into text before it can be parsed
 * again.
 */
package com.zendetor.base.model

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import org.p2p.solanaj.core.ITransactionData
import org.web3j.utils.Numeric

/**
 * An EVM transaction as eth_sendTransaction takes it (hex quantities). [encode] gives its JSON as
 * 0x hex, which [EVMTransactionUtil.createTransactionWithJson] reads back.
 */
sealed class EVMTransaction : ITransactionData {
    /**
     * Default Gson leaves out null fields, so only the fields that are set appear. gasLimit is
     * written under the key gas.
     */
    override fun encode(): String = Numeric.toHexString(gson.toJson(this).toByteArray(Charsets.UTF_8))

    internal companion object {
        val gson = Gson()
    }
}

data class EIP1559TransactionData(
    val chainId: String?,
    val from: String?,
    val to: String? = null,
    val value: String? = null,
    val data: String? = null,
    val nonce: String? = null,
    @SerializedName("gas") val gasLimit: String? = null,
    val type: String = "0x2",
    val maxFeePerGas: String? = null,
    val maxPriorityFeePerGas: String? = null,
    val speedUp: String? = null,
    val gasFeeFrom: String? = null,
) : EVMTransaction()

data class LegacyTransactionData(
    val chainId: String?,
    val from: String?,
    val to: String? = null,
    val value: String? = null,
    val data: String? = null,
    val nonce: String? = null,
    val gasPrice: String? = null,
    @SerializedName("gas") val gasLimit: String? = null,
    val maxGas: String? = null,
    val gasFeeLevel: String? = null,
    val action: String? = null,
    val speedUp: String? = null,
    val gasFeeFrom: String? = null,
) : EVMTransaction()

object EVMTransactionUtil {
    /** An EIP-1559 transaction when the JSON has a max fee or type 0x2, else a legacy one. */
    fun createTransactionWithJson(json: String): EVMTransaction {
        val obj = EVMTransaction.gson.fromJson(json, JsonObject::class.java)
        // Example: {"maxFeePerGas":"0x1"} with no type gives EIP-1559, and {"type":"0x2"} alone
        // also gives EIP-1559. {"type":"0x0","gasPrice":"0x1"} gives a legacy transaction.
        val is1559 = obj.has("maxFeePerGas") || obj.get("type")?.asString == "0x2"
        return if (is1559) {
            EVMTransaction.gson.fromJson(obj, EIP1559TransactionData::class.java)
        } else {
            EVMTransaction.gson.fromJson(obj, LegacyTransactionData::class.java)
        }
    }
}

enum class TxAction {
    normal,
    speedUp,
    cancel,
}
