/*
 * Turns raw integer amounts, given as 0x-prefixed hex or plain decimal text, into readable decimal
 * strings. It also shortens or decodes other strings for display. The hex paths parse through
 * parseHexToBigInteger, divide by a power of ten and cut to a fixed number of places, and
 * formatBalance fixes 18 decimals and 9 places. Nothing is stored, so calls need no order.
 */
package com.zendetor.gui

import android.text.TextUtils
import java.math.BigDecimal
import java.math.BigInteger
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.pow

object AmountFormatUtils {
    fun formatUnits(amountHex: String, decimals: Int, roundDecimal: Int): String {
        val amountBigInteger = parseHexToBigInteger(amountHex)
        var amountD = BigDecimal(amountBigInteger)
        if (amountD.compareTo(BigDecimal.valueOf(0)) == 0) {
            return "0"
        }
        // The parsed value is divided by 10^decimals, so "0x3e8" (1000) with decimals 3 gives 1.
        val div: Double = 10.0.pow(decimals.toDouble())
        amountD = amountD.divide(BigDecimal.valueOf(div))
        return amountD.floorToScaleStripped(roundDecimal).toPlainString()
    }


    fun abbreviateAddress(address: String): String {
        var addresStr: String = address
        try {
            // Keeps the first and last five characters. With five to nine characters the two parts
            // overlap, so "abcdef" becomes "abcde...bcdef".
            if (addresStr.length >= 5) {
                addresStr =
                    addresStr.substring(0, 5) + "..." + addresStr.substring(addresStr.length - 5, addresStr.length)
            }
        } catch (e: Exception) {
            // IndexOutOfBoundsException
        }
        return addresStr
    }

    fun parseHexToBigInteger(amount: String): BigInteger {
        // Drops the first two characters whatever they are, so input must carry a prefix such as
        // 0x, and the rest is read as base 16.
        val amountHex: String = amount.substring(2, amount.length)
        val aRadix: Int = 16
        return amountHex.toBigInteger(aRadix)
    }

    fun hexToUtf8(hex: String): String {
        var hexStr = hex
        if (hexStr.startsWith("0x")) {
            hexStr = hexStr.substring(2)
        }
        if (hexStr == "") {
            return ""
        }
        hexStr = hexStr.replace(" ", "")
        // Two hex digits make each byte. An odd last digit is ignored, and a pair that fails to
        // parse leaves a zero byte after its stack trace is printed.
        val baKeyword = ByteArray(hexStr.length / 2)
        for (i in baKeyword.indices) {
            try {
                baKeyword[i] = (0xff and hexStr.substring(i * 2, i * 2 + 2).toInt(16)).toByte()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        try {
            return String(baKeyword, Charset.forName("utf-8"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hexStr
    }

    fun hasDecimalPoint(amount: String): Boolean {
        return amount.contains(".")
    }

    fun formatBalance(balance: String): String {
        return formatUnits(balance, 18, 9)
    }

    fun formatGasPrice(gasLimit: String): String {
        val gasLimitBigInteger = parseHexToBigInteger(gasLimit)
        var gasPriceBD = BigDecimal(gasLimitBigInteger)
        if (gasPriceBD.compareTo(BigDecimal.valueOf(0)) == 0) {
            return "0"
        }
        // Scales the parsed value by 1.3 before converting from 10^9 units, so a value of
        // 2,000,000,000 yields 2.6.
        gasPriceBD = gasPriceBD.multiply(BigDecimal.valueOf(1.3))
        val div: Double = 10.0.pow(9.toDouble())
        gasPriceBD = gasPriceBD.divide(BigDecimal.valueOf(div))
        return gasPriceBD.floorToScaleStripped(9).toPlainString()
    }

    fun removeSpacesAndCommas(input: String): String {
        val trimmedInput = input.trim()
        val cleanedInput = trimmedInput.replace(" ", "").replace(",", "")
        return if (TextUtils.isEmpty(cleanedInput)) "" else cleanedInput
    }

    fun shortenAddress(address: String): String {
        var result = address
        if (address.length < 5) {
            return address
        }
        result = result.substring(0, 5) + "..." + result.substring(result.length - 5, result.length)
        return result
    }

    fun formatAbsoluteAmount(amount: String, decimals: Int, roundDecimal: Int): String {
        // Reads a decimal integer, not hex, and drops its sign, so "-1500" with decimals 3 and two
        // places gives 1.5.
        val amountBigInteger = BigInteger(amount).abs()
        var amountD = BigDecimal(amountBigInteger)
        val div: Double = 10.0.pow(decimals.toDouble())
        amountD = amountD.divide(BigDecimal.valueOf(div))
        amountD = amountD.floorToScaleStripped(roundDecimal)
        if (amountD.compareTo(BigDecimal.valueOf(0)) == 0) {
            return "0"
        }
        // Results above 10^9 or below 10^-9 switch to scientific notation with at most seven
        // fraction digits, so 1234567890123 with decimals 0 prints as 1.2345679e+12. A negative
        // exponent first prints as e+-, which the replace turns into e-, and symbols follow the
        // default locale.
        if (amountD.compareTo(BigDecimal.valueOf(10.0.pow(9))) > 0 ||
            amountD.compareTo(BigDecimal.valueOf(10.0.pow(-9))) < 0
        ) {
            val df = DecimalFormat("0.#######E0")
            val symbols = DecimalFormatSymbols()
            symbols.exponentSeparator = "e+"
            df.decimalFormatSymbols = symbols
            return df.format(amountD).replace("e+-", "e-")
        }
        return amountD.toPlainString()
    }
}
