/*
 * Thin text codecs over web3j Numeric, Android Base64 and solanaj Base58, giving callers one entry
 * point for hex, Base64 and Base58.
 */
package com.zendetor.base.utils

import android.util.Base64
import org.web3j.utils.Numeric

object HexUtils {
    fun encode(bytes: ByteArray): String = Numeric.toHexStringNoPrefix(bytes)

    fun encodeWithPrefix(bytes: ByteArray): String = Numeric.toHexString(bytes)

    fun decode(hex: String): ByteArray = Numeric.hexStringToByteArray(hex)

    /**
     * Strips a leading 0x if there is one. decode also accepts hex with or without that prefix.
     */
    fun removePrefix(hex: String): String = Numeric.cleanHexPrefix(hex)
}

object Base64Utils {
    /**
     * NO_WRAP keeps the output on a single line with no line breaks.
     */
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    fun decode(text: String): ByteArray = Base64.decode(text, Base64.DEFAULT)
}

/** Base58 with the Bitcoin alphabet (Solana keys, signatures and transactions). */
object Base58Utils {
    fun encode(bytes: ByteArray): String = org.p2p.solanaj.utils.crypto.Base58Utils.encode(bytes)

    fun decode(text: String): ByteArray = org.p2p.solanaj.utils.crypto.Base58Utils.decode(text)
}
