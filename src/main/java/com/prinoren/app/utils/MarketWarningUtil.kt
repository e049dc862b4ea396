/*
 * Holds a global on/off flag and counter for the market warning bell.
 */
package com.prinoren.app.utils

class MarketWarningUtil private constructor() {
    // 小电铃 开关
    companion object {
        const val OPEN_MARKET_WARNING = 0
        const val CLOSE_MARKET_WARNING = -1

        var marketWarningCount = 0
        var isOpenMarketWarning = true
    }
}
