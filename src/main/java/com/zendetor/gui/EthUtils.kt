package com.zendetor.gui

import android.text.TextUtils
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale
import kotlin.math.pow

// 判斷是否為16進位地址
fun String.isAddress(): Boolean {
    if (TextUtils.isEmpty(this)) {
        return false
    }

    // 42 characters means a "0x" prefix plus 40 hex digits. After uppercasing, the prefix matches
    // either case.
    if (length != 42) {
        return false
    }

    val upperCase = uppercase(Locale.ROOT)
    val content = upperCase.removePrefix("0X")
    if (content.length != 40) {
        return false
    }

    return try {
        BigInteger(content, 16)
        true
    } catch (e: Exception) {
        false
    }
}


/**
 * Going through toString keeps the decimal digits, and any fraction left after scaling is cut off.
 * Example: 1.5 with 18 decimals gives 1500000000000000000.
 */
fun parseUnits(value: Double, decimals: Int): BigInteger {
    val result =
        BigDecimal(value.toString()).multiply(BigDecimal.valueOf(10.0.pow(decimals)))
            .toBigInteger()
    return result
}


fun BigInteger.formatUnits(decimals: Int): BigDecimal {
    // 将大整数转换为带有指定位数的小数
    val factor = 10.0.pow(decimals)
    // Dividing by a power of ten always terminates, so no rounding mode is needed.
    val bigDecimalValue = BigDecimal(this).divide(BigDecimal.valueOf(factor))

    return bigDecimalValue
}
