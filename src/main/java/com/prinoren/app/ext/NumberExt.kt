/*
 * Display helpers for numbers: BigDecimal formatting, dp sizes, screen-relative heights and
 * relative-time labels. The BigDecimal formatters either truncate with RoundingMode.DOWN and pass
 * the value through a locale NumberFormat, which adds grouping and works on a double, or return
 * toPlainString without grouping. formatEngUnit and swapPriceFormat build on these helpers.
 */
package com.prinoren.app.ext

import com.angcyo.dsladapter.dp
import com.angcyo.dsladapter.dpi
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.prinoren.app.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

val HUNDRED: BigDecimal = BigDecimal.TEN.pow(2) //100
//四分之一
val QUARTER: BigDecimal = BigDecimal("0.25")
//二分之一
val HALF: BigDecimal = BigDecimal("0.5")
//四分之三
val THREE_QUARTER: BigDecimal = BigDecimal("0.75")

val Int.px
    get() = this * this.dp

val Int.pxi
    get() = this * this.dpi


/**
 * 只舍不入，小数格式化，保留小数点几位
 */
fun BigDecimal.downStripZeroString(decimalDigits: Int): String {
    // Truncation happens before formatting, so the format never rounds up. For example, 1234.5678
    // with 2 digits becomes 1234.56 and prints as "1,234.56" in an English locale.
    val currencyFormat = NumberFormat.getInstance()!!
    currencyFormat.maximumFractionDigits = decimalDigits
    return currencyFormat.format(this.setScale(decimalDigits, RoundingMode.DOWN).stripTrailingZeros().toDouble())
}

fun BigDecimal.downString(decimalDigits: Int): String {
    val formatter = NumberFormat.getNumberInstance()
    formatter.maximumFractionDigits = decimalDigits
    // Setting both limits keeps trailing zeros: 1.5 with 2 digits prints "1.50".
    formatter.minimumFractionDigits = decimalDigits
    return formatter.format(this.setScale(decimalDigits, RoundingMode.DOWN).toDouble())
}

/**
 * 小数格式化(去除右侧多余0)
 */
fun BigDecimal.stripZeroString(): String {
    val formatter = NumberFormat.getNumberInstance()
    // A whole value such as 1000 strips to 1E+3, which has scale -3. NumberFormat treats a
    // negative maximum as 0.
    formatter.maximumFractionDigits = this.stripTrailingZeros().scale()
    return formatter.format(this.stripTrailingZeros().toDouble())
}

/**
 * 只舍不入，保留小数点几位(去除右侧多余0，不加千分位)
 */
fun BigDecimal.downStripZeroStringNoFormat(decimalDigits: Int): String {
    // The plain string keeps whole numbers expanded: 100 with 2 digits gives "100", not "1E+2".
    return this.setScale(decimalDigits, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
}

fun BigDecimal.downStringNoFormat(decimalDigits: Int): String {
    return this.setScale(decimalDigits, RoundingMode.DOWN).toPlainString()
}

/**
 * 去除右侧多余0(不加千分位)
 */
fun BigDecimal.stripZeroStringNoFormat(): String {
    return this.stripTrailingZeros().toPlainString()
}

val screenWidth: Int
    get() = ScreenUtils.getScreenWidth()

/**
 * Scales oldHeight by the ratio of the available width, which is the screen width minus the margin
 * on both sides, to oldWidth. The integer division truncates, and an oldWidth of 0 throws
 * ArithmeticException.
 */
fun getChangeHeight(oldWidth: Int,oldHeight:Int,margin:Int):Int{
    //设置参照
    return (oldHeight * (screenWidth - 2 * margin.pxi)) / oldWidth
}

fun Long.timeTypeConvert():String{
    // The elapsed time is in whole seconds. Exactly 86400 still falls in the hours range and shows
    // 24, and negative values reach the days branch.
    val showAgoTime= (System.currentTimeMillis() - this) / 1000L
    return when (showAgoTime) {
        in 0L..59 -> {
            "$showAgoTime${StringUtils.getString(R.string.second_ago)}"
        }
        in 60L..3599 -> {
            "${showAgoTime / 60}${StringUtils.getString(R.string.min_ago)}"
        }
        in 3600L..86400 -> {
            "${showAgoTime / 3600}${StringUtils.getString(R.string.hours_ago)}"
        }
        else -> {
            "${showAgoTime / 86400}${StringUtils.getString(R.string.day_ago)}"
        }
    }
}


//数字单位缩写显示 2.32K/2.32M/2.32B
fun BigDecimal.formatEngUnit(): String {
    var unit = ""
    val buffer = StringBuffer()
    val data_1k = BigDecimal("1000")
    val data_1m = BigDecimal("1000000")
    val data_1b = BigDecimal("1000000000")
        // Negative values match no branch, so the unit stays empty and so does the output.
        when {
            this >= BigDecimal.ZERO && this < data_1k -> {
                buffer.append(this.toPlainString())
            }
            this >= data_1k && this < data_1m -> {
                unit = "K"
                // Dividing to 8 places with DOWN keeps extra digits for the later step that cuts
                // to 2 or 4 places. For example, 123456 gives 123.456.
                buffer.append(this.divide(data_1k, 8, RoundingMode.DOWN).stripTrailingZeros().toPlainString())
            }
            this >= data_1m && this < data_1b -> {
                unit = "M"
                buffer.append(this.divide(data_1m, 8, RoundingMode.DOWN).stripTrailingZeros().toPlainString())
            }
            this >= data_1b -> {
                unit = "B"
                buffer.append(this.divide(data_1b, 8, RoundingMode.DOWN).stripTrailingZeros().toPlainString())
            }
        }
        return if (unit==""){
             buffer.toString()
        }else{
            // Whole quotients skip rescaling: 5000 gives "5K". 1234 gives 1.234, which has a short
            // integer part and keeps "1.234K".
            if (buffer.contains(".")){
                // 整数部分不超过2位时保留4位小数，否则保留2位小数
                val scale = if (buffer.split(".")[0].length > 2) 2 else 4
                BigDecimal(buffer.toString()).setScale(scale, RoundingMode.DOWN).stripZeroString() + unit  //去除尾部0
            }else{
                "$buffer$unit"
            }
        }
}


/**
 * 获取较大的数
 */
fun max(a: BigDecimal, b: BigDecimal): BigDecimal {
    // The values are compared numerically, so on equal values such as 1.0 and 1.00 this returns a.
    // min does the same.
    return if (a < b) b else a
}

/**
 * 获取较小的数
 */
fun min(a: BigDecimal, b: BigDecimal): BigDecimal {
    return if (a > b) b else a
}

/**
 * 是否等于0
 */
fun BigDecimal.isZero(): Boolean = this.compareTo(BigDecimal.ZERO) == 0

/**
 * 闪兑中价格格式化
 */
fun BigDecimal.swapPriceFormat(): String {
    // Prices of 1 or more are truncated to 2 decimals.
    return if (this >= BigDecimal.ONE) {
        this.downStripZeroString(2)
    } else {
        // For a value below 1, scale minus precision counts the zeros between the decimal point
        // and the first significant digit. For example, 0.0123 gives 4 - 3 = 1 and is shown
        // through the 6-digit branch.
        val i = this.stripTrailingZeros().scale() - this.stripTrailingZeros().precision()
        if (i < 3) {
            this.downStripZeroString(6)
        } else {
            // Shifting by the scale without trailing zeros leaves the significant digits: 0.00012300
            // gives 123, shown as "0.{3}123" with the braces kept.
            val scale = this.multiply(BigDecimal.TEN.pow(this.stripTrailingZeros().scale()))
            "0.{$i}" + scale.stripZeroStringNoFormat()
        }
    }
}
