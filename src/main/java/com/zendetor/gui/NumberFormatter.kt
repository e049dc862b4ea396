/*
 * Turns raw token amounts, scaled amounts and doubles into display strings. Each method divides by
 * 10^decimals where needed, rounds through floorToScaleStripped, formats with the shared
 * amountFormat and adds any prefix or suffix.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.pow

object NumberFormatter {

    /**
     * Groups thousands with commas and keeps up to ten fraction digits, flooring anything longer;
     * for example, 1234.5 formats as "1,234.5".
     */
    val amountFormat: DecimalFormat = DecimalFormat(",###.##########").apply {
        roundingMode = RoundingMode.FLOOR
    }

    fun formatTokenJoin(tokenJoin: TokenInfoJoinSplTokenRates, sufix: String,scale: Int = 2,): String {
        val amount = BigDecimal(tokenJoin.tokenInfo.amount).divide(
            BigDecimal.valueOf(10.0.pow(tokenJoin.tokenInfo.decimals))
        )
        val roundAmount = amount.floorToScaleStripped(scale)
        // A rounded amount below 10^-10 makes this difference positive, so the amount prints as a
        // plain "0" with the suffix.
        val baseline = BigDecimal.valueOf(10.0.pow(-10)).subtract(roundAmount)
        if (baseline.compareTo(BigDecimal.valueOf(0)) > 0) {
            return "0$sufix"
        }
        return amountFormat.format(roundAmount)+sufix
    }
    fun formatAmount(amount: BigInteger, decimals: Int, prefix: String = "", sufix: String = "",scale: Int = 2): String {
        val amnt = BigDecimal(amount).divide(BigDecimal(10.0.pow(decimals)))
        val round = amnt.floorToScaleStripped(scale)
        return "$prefix${amountFormat.format(round)}$sufix"
    }
    fun formatScaledAmount(scale: Double, amount: BigInteger, decimals: Int, prefix: String, sufix: String): String {
        var d = BigDecimal.valueOf(scale)
        // The amount is multiplied by scale before the decimals are removed; for example, scale
        // 2.0, amount 3000000 and 6 decimals give 6.
        var amt = d.multiply(BigDecimal(amount))
        var rdiv = amt.divide(BigDecimal.valueOf(10.0.pow(decimals)))
        val rusd = rdiv.floorToScaleStripped(2)
        return "${prefix}${amountFormat.format(rusd)}${sufix}"
    }
    fun formatDouble(amount: Double, prefix: String, sufix: String, scale: Int,): String {
        try {
            val amnt = BigDecimal.valueOf(amount)
            val roundAmount = amnt.floorToScaleStripped(scale)
            return "$prefix${amountFormat.format(roundAmount)}$sufix"
        }catch (e: Exception){
            e.printStackTrace()
            return ""
        }
    }
}
