/*
 * Formats web3j signatures as hex strings and hashes messages in Ethereum's personal-message form;
 * the two functions are independent and keep no state.
 */
package com.solvetra.adapter

import org.web3j.crypto.Hash
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric

object EthersUtils {
    @JvmStatic
    fun concatSig(data: Sign.SignatureData): String {
        val v = Numeric.toBigInt(data.v).toInt()
        val r = Numeric.toHexStringNoPrefixZeroPadded(Numeric.toBigInt(data.r), 64)
        val s = Numeric.toHexStringNoPrefixZeroPadded(Numeric.toBigInt(data.s), 64)
        // r and s are padded to 64 hex digits each, but v is not, so v = 27 adds "1b" for a
        // 130-digit signature.
        val signature = r + s + Integer.toHexString(v)
        return Numeric.prependHexPrefix(signature)
    }

    // Keccak hash of a hex-encoded message with the Ethereum personal-message prefix
    @JvmStatic
    fun hashPersonalMessage(data: String): ByteArray {
        val prefix = "\u0019Ethereum Signed Message:\n"
        val messageBytes = Numeric.hexStringToByteArray(data)
        // The length is the decoded byte count written in decimal, so "0xabcd" gives 2.
        val prefixBytes = "$prefix${messageBytes.size}".toByteArray(Charsets.UTF_8)
        return Hash.sha3(prefixBytes + messageBytes)
    }
}
