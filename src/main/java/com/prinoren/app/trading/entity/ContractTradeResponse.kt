/*
 * Wraps a list of contract trade fills with code, success and msg; data may be null, so callers
 * must check it before iterating.
 */
package com.prinoren.app.trading.entity

import java.math.BigDecimal

class ContractTradeResponse(
        val code: String,
        val success: Boolean,
        val msg: String,
        val data: List<ContractTrade>?
) {

    /**
     * One fill, whose commission is counted in commissionAsset, while realizedPnl holds the profit
     * reported for that fill and time is a Long.
     */
    class ContractTrade(
            val buyer: Boolean,
            val commission: BigDecimal,
            val commissionAsset: String,
            val id: String,
            val maker: Boolean,
            val orderId: String,
            val price: BigDecimal,
            val qty: BigDecimal,
            val quoteQty: BigDecimal,
            val realizedPnl: BigDecimal,
            val side: String,
            val positionSide: String,
            val symbol: String,
            val time: Long
    )
}
