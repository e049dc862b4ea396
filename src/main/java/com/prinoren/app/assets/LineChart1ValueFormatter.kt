/*
 * Formats values of the first line chart as percentages: the value is multiplied by HUNDRED and
 * shown to two places with a % sign.
 */
package com.prinoren.app.assets

import com.github.mikephil.charting.formatter.ValueFormatter
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.downString
import java.math.BigDecimal
import java.math.RoundingMode

class LineChart1ValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // The ±0.01 test runs on the unscaled value: 0.1234 gives 0.13 − 0.12, so it rounds away
        // from zero after scaling; otherwise downString(2) is used.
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
            "${BigDecimal(value.toString()).multiply(HUNDRED).setScale(2, RoundingMode.UP).toPlainString()}%"
        } else {
            "${
                BigDecimal(value.toString()).multiply(HUNDRED)
                    .downString(2)
            }%"
        }
    }
}
