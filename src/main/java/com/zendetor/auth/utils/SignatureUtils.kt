package com.zendetor.auth.utils

import com.google.gson.JsonParser
import com.zendetor.mpc.data.EdDsaSign
import java.math.BigInteger
import org.web3j.crypto.RawTransaction
import org.web3j.utils.Numeric

object EthersUtils {
    /** The 65-byte r|s|v signature, v as 27 or 28 from the recovery id [v]. */
    fun concatSig(r: String, s: String, v: Int): String =
        "0x" + Numeric.cleanHexPrefix(r).padStart(64, '0') + Numeric.cleanHexPrefix(s).padStart(64, '0') +
            Integer.toHexString(if (v < 27) v + 27 else v).padStart(2, '0')

    /** The legacy transaction of [transactionJson] (hex quantities) with the signer's [nonce]. */
    fun buildRawTransaction(nonce: String, transactionJson: String): RawTransaction {
        val tx = JsonParser.parseString(transactionJson).asJsonObject
        fun quantity(name: String): BigInteger =
            tx.get(name)?.takeIf { !it.isJsonNull && it.asString.isNotEmpty() }?.let { Numeric.toBigInt(it.asString) } ?: BigInteger.ZERO
        val gasLimit = if (tx.has("gasLimit")) quantity("gasLimit") else quantity("gas")
        return RawTransaction.createTransaction(
            Numeric.toBigInt(nonce), quantity("gasPrice"), gasLimit,
            tx.get("to")?.takeIf { !it.isJsonNull }?.asString.orEmpty(), quantity("value"),
            tx.get("data")?.takeIf { !it.isJsonNull }?.asString.orEmpty(),
        )
    }
}

object SolanaUtils {
    /** The 64-byte Ed25519 signature: R then S (S given as hex). */
    fun concatSig(sign: EdDsaSign): ByteArray = sign.r.toByteArray() + Numeric.hexStringToByteArray(sign.s)
}
