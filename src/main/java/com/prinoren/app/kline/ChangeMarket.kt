/*
 * Read-only values describing a market: its ids, its price and quantity decimals, and two coin
 * names.
 */
package com.prinoren.app.kline

class ChangeMarket(
    val marketId: Int,
    val coinId: Int,
    val priceDecimal: Int,
    val qtyDecimal: Int,
    val coinName: String,
    val marketCoinName: String
)
