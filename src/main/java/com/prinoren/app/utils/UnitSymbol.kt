/*
 * Keeps the user's chosen currency code in shared preferences and turns it into a display symbol.
 * unitList pairs each of the seven codes with its icon for a picker. unit reads and writes the
 * stored code and falls back to CNY when none is saved. symbol reads unit again on every call, so
 * a value set through the setter shows up at the next read.
 */
package com.prinoren.app.utils

import com.prinoren.app.App
import com.prinoren.app.R
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.saveSpString

class UnitSymbol {
    companion object {
        private const val TWD = "TWD"
        const val USD = "USD"
        const val HKD = "HKD"
        const val KRW = "KRW"
        const val INR = "INR"
        const val JPY = "JPY"
        const val CNY = "CNY"

        val unitList = listOf(
            Pair(CNY, R.drawable.icon_unit_cny),
            Pair(HKD, R.drawable.icon_unit_hkd),
            Pair(USD, R.drawable.icon_unit_usd),
            Pair(INR, R.drawable.icon_unit_inr),
            Pair(KRW, R.drawable.icon_unit_krw),
            Pair(JPY, R.drawable.icon_unit_jpy),
            Pair(TWD, R.drawable.icon_unit_twd),
        )
        private const val UNIT = "unit"

        var unit: String
            get() = getSpString(App.mContext, UNIT, CNY)
            set(value) = saveSpString(App.mContext, UNIT, value)

        val symbol: String
            get() {
                val unit = unit
                // Only CNY and USD map to a sign; any other stored code, such as KRW, is returned
                // as the code itself.
                return when (unit) {
                    CNY -> "¥"
                    USD -> "$"
                    else -> {
                        unit
                    }
                }
            }
    }
}
