package com.zendetor.gui

import java.math.BigDecimal
import java.math.BigInteger
import org.web3j.crypto.WalletUtils
import org.web3j.utils.Numeric

/** Ethereum address and unit helpers. */
object EthUtils {
    /** True for a 0x address of 40 hex digits (any letter case). */
    fun isAddress(address: String): Boolean = Regex("^0x[0-9a-fA-F]{40}$").matches(address)

    /** True for an address that is well formed and, when mixed-case, carries a valid EIP-55 checksum. */
    fun isValidAddress(address: String): Boolean {
        if (!isAddress(address)) return false
        val hex = address.substring(2)
        if (hex == hex.lowercase() || hex == hex.uppercase()) return true
        return org.web3j.crypto.Keys.toChecksumAddress(address) == address && WalletUtils.isValidAddress(address)
    }

    /** [amount] in the token's smallest unit, e.g. "1.5" with 18 decimals. */
    fun parseUnits(amount: String, decimals: Int): BigInteger =
        BigDecimal(amount.trim()).movePointRight(decimals).toBigInteger()

    /** [amount] (smallest units) in whole tokens. */
    fun formatUnits(amount: BigInteger, decimals: Int): BigDecimal = BigDecimal(amount).movePointLeft(decimals)

    fun formatUnits(amount: String, decimals: Int): BigDecimal = formatUnits(BigInteger(amount.trim()), decimals)

    /** A 0x hex or decimal number. */
    fun parseNumber(value: String): BigInteger =
        if (Numeric.containsHexPrefix(value)) Numeric.toBigInt(value) else BigInteger(value)

    /** A personal_sign payload: 0x hex bytes are shown as their UTF-8 text; other text as it is. */
    fun decodeMessage(raw: String): String {
        if (!Numeric.containsHexPrefix(raw)) return raw
        return try {
            String(Numeric.hexStringToByteArray(raw), Charsets.UTF_8)
        } catch (e: Exception) {
            raw
        }
    }
}

/** Conversions between a token's smallest unit and the amount shown to the user. */
object AmountUtils {
    fun toUiAmount(amount: BigInteger, decimals: Int): BigDecimal = BigDecimal(amount).movePointLeft(decimals)

    fun toUiAmount(amount: String, decimals: Int): BigDecimal = toUiAmount(BigInteger(amount.trim()), decimals)

    fun toMinUnit(amount: Double, decimals: Int): BigInteger =
        BigDecimal.valueOf(amount).movePointRight(decimals).toBigInteger()

    fun toMinUnit(amount: String, decimals: Int): BigInteger = EthUtils.parseUnits(amount, decimals)

    fun parseUnits(amount: String, decimals: Int): BigInteger = EthUtils.parseUnits(amount, decimals)
}

object TextFieldUtils {
    /** The trimmed text of [view], or [default] when it is empty. */
    fun getTextOrDefault(view: android.widget.TextView, default: String): String {
        val text = view.text?.toString()?.trim().orEmpty()
        return text.ifEmpty { default }
    }
}

/** The trimmed text of this view, or [default] when it is empty. */
fun android.widget.TextView.getTextOrDefault(default: String): String = TextFieldUtils.getTextOrDefault(this, default)

/** True for a 0x address of 40 hex digits. */
fun String.isAddress(): Boolean = EthUtils.isAddress(this)
