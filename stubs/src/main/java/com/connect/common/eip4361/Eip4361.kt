// Stand-in for the Sign-In-with-Ethereum helpers of the unpublished wallet-connection library
// ("com.connect.common"): the EIP-4361 message text and the check of a personal_sign signature,
// done with web3j.
package com.connect.common.eip4361

import java.math.BigInteger
import java.security.SignatureException
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric

data class Eip4361Message(
    val domain: String,
    val address: String,
    val statement: String?,
    val uri: String,
    val version: String = "1",
    val chainId: Long,
    val nonce: String,
    val issuedAt: String,
    val expirationTime: String? = null,
    val notBefore: String? = null,
    val requestId: String? = null,
    val resources: List<String>? = null,
) {
    /** The message text laid out as EIP-4361 specifies. */
    override fun toString(): String = buildString {
        append("$domain wants you to sign in with your Ethereum account:\n")
        append(address).append("\n\n")
        if (!statement.isNullOrEmpty()) append(statement).append("\n\n")
        append("URI: $uri\n")
        append("Version: $version\n")
        append("Chain ID: $chainId\n")
        append("Nonce: $nonce\n")
        append("Issued At: $issuedAt")
        expirationTime?.let { append("\nExpiration Time: $it") }
        notBefore?.let { append("\nNot Before: $it") }
        requestId?.let { append("\nRequest ID: $it") }
        if (!resources.isNullOrEmpty()) {
            append("\nResources:")
            resources.forEach { append("\n- $it") }
        }
    }

    fun toHex(): String = Numeric.toHexString(toString().toByteArray(Charsets.UTF_8))
}

object Web3jSignatureVerifier {
    /**
     * True when [signedMessage] (65-byte r|s|v hex) is a personal_sign signature of [originalMessage]
     * (0x-hex bytes, or text) made by [publicAddress].
     */
    @Throws(SignatureException::class)
    fun verifySignature(publicAddress: String, signedMessage: String, originalMessage: String): Boolean {
        val sig = Numeric.hexStringToByteArray(signedMessage)
        if (sig.size != 65) throw SignatureException("signature must be 65 bytes")
        var v = sig[64]
        if (v < 27) v = (v + 27).toByte()
        val data = Sign.SignatureData(v, sig.copyOfRange(0, 32), sig.copyOfRange(32, 64))
        val message = if (Numeric.containsHexPrefix(originalMessage)) {
            Numeric.hexStringToByteArray(originalMessage)
        } else {
            originalMessage.toByteArray(Charsets.UTF_8)
        }
        val key: BigInteger = Sign.signedPrefixedMessageToKey(message, data)
        return Keys.getAddress(key).equals(Numeric.cleanHexPrefix(publicAddress), ignoreCase = true)
    }
}
