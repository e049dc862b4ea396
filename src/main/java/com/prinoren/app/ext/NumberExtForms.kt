package com.prinoren.app.ext

import java.math.BigDecimal

// The same functions as in NumberExt.kt, for the callers that pass the receiver as the first argument.

fun getPx(dp: Int): Float = dp.px

fun getPxi(dp: Int): Int = dp.pxi

fun getScreenWidth(): Int = screenWidth

fun downStripZeroString(value: BigDecimal, scale: Int): String = value.downStripZeroString(scale)

fun downString(value: BigDecimal, scale: Int): String = value.downString(scale)

fun stripZeroString(value: BigDecimal): String = value.stripZeroString()

fun downStripZeroStringNoFormat(value: BigDecimal, scale: Int): String = value.downStripZeroStringNoFormat(scale)

fun stripZeroStringNoFormat(value: BigDecimal): String = value.stripZeroStringNoFormat()

fun formatEngUnit(value: BigDecimal): String = value.formatEngUnit()

fun timeTypeConvert(time: Long): String = time.timeTypeConvert()
