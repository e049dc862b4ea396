/*
 * One swap trade with symbol, side, amount, price, value, time and link; BUY and SELL are the side
 * values.
 */
package com.prinoren.app.kline.entity

class SwapTrade(
    val symbol: String,
    val side: String,
    val amount: String,
    val price: String,
    val value: String,
    val time: String,
    val transactionUrl: String
) {
    companion object {
        const val BUY = "buy"
        const val SELL = "sell"
    }
}
