package com.zendetor.base.utils

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import java.math.BigDecimal
import java.math.BigInteger
import java.security.MessageDigest
import network.particle.chains.ChainInfo
import org.web3j.utils.Numeric

private const val TRON_ADDRESS_PREFIX: Byte = 0x41

/** On a Tron chain, a 0x EVM address as a Tron base58check address; anything else is returned as it is. */
fun String.toTronBase58(chainInfo: ChainInfo = ParticleNetwork.getChainInfo()): String {
    val clean = Numeric.cleanHexPrefix(this)
    if (!isTron(chainInfo) || clean.length != 40 || !clean.isHexStr()) return this
    val payload = byteArrayOf(TRON_ADDRESS_PREFIX) + Numeric.hexStringToByteArray(clean)
    val sha = MessageDigest.getInstance("SHA-256")
    val checksum = sha.digest(sha.digest(payload)).copyOfRange(0, 4)
    return Base58Utils.encode(payload + checksum)
}

/** A Tron base58check address as a 0x EVM address; any other address (an EVM 0x one) as it is. */
fun String.toTronHex(): String? {
    val bytes = try {
        Base58Utils.decode(this)
    } catch (e: IllegalArgumentException) {
        return this
    }
    if (bytes.size != 25 || bytes[0] != TRON_ADDRESS_PREFIX) return this
    val payload = bytes.copyOfRange(0, 21)
    val sha = MessageDigest.getInstance("SHA-256")
    val checksum = sha.digest(sha.digest(payload)).copyOfRange(0, 4)
    if (!checksum.contentEquals(bytes.copyOfRange(21, 25))) return this
    return Numeric.toHexString(payload.copyOfRange(1, 21))
}

/** True for hex digits, with or without 0x. */
fun String.isHexStr(): Boolean {
    val clean = Numeric.cleanHexPrefix(this)
    return clean.isNotEmpty() && clean.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }
}

fun String.prefixedHexToBigInteger(): BigInteger = Numeric.toBigInt(this)

/** A decimal number as 0x hex. */
fun String.toHexStr(): String = Numeric.toHexStringWithPrefix(BigDecimal(this).toBigIntegerExact())

@JvmName("toHexStrOf")
fun toHexStr(decimal: String): String = decimal.toHexStr()

/** An amount in gwei (decimals allowed) as 0x hex wei. */
fun String.gweiToHexStr(): String =
    Numeric.toHexStringWithPrefix(BigDecimal(this).movePointRight(9).toBigInteger())

@JvmName("gweiToHexStrOf")
fun gweiToHexStr(gwei: String): String = gwei.gweiToHexStr()

fun String.toDecimalInt(): Int = Numeric.toBigInt(this).toInt()

/** The UTF-8 bytes of a text as 0x hex. */
fun String.str2HexStr(): String = Numeric.toHexString(toByteArray(Charsets.UTF_8))
