/*
 * Turns values of the third line chart into label text: a value with digits past the second
 * decimal is rounded away from zero to two places, and anything else goes to
 * CurrencyUtil.convertByUnit.
 */
package com.prinoren.app.assets

import com.github.mikephil.charting.formatter.ValueFormatter
import com.prinoren.app.utils.CurrencyUtil
import java.math.BigDecimal
import java.math.RoundingMode

class LineChart3ValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // The difference is ±0.01 only when digits remain past two places: 3.001 gives 3.01 −
        // 3.00, while 3.25 gives 0.00.
        return if (BigDecimal(value.toString()).setScale(2, RoundingMode.UP) - BigDecimal(value.toString()).setScale(
                2,
                RoundingMode.DOWN
            ) == BigDecimal(
                "0.01"
            ) || BigDecimal(value.toString()).setScale(2, RoundingMode.UP) - BigDecimal(value.toString()).setScale(
                2,
                RoundingMode.DOWN
            ) == BigDecimal(
                "-0.01"
            )
        ) {
            BigDecimal(value.toString()).setScale(2, RoundingMode.UP).toPlainString()
        } else {
            CurrencyUtil.convertByUnit(BigDecimal(value.toString()))
        }
    }
}
