/*
 * Wraps a list of contract positions in a code, success flag and message envelope; the list may be
 * null.
 */
package com.prinoren.app.assets.entity

import java.math.BigDecimal

class ContractPositionResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: List<ContractPosition>?
) {
    /**
     * Only markPrice and leverage are var, so they can be reassigned after creation.
     */
    class ContractPosition(
        var markPrice: BigDecimal,
        val entryPrice: BigDecimal,
        val marginType: String,
        var leverage: Int,
        val liquidationPrice: BigDecimal,
        val positionAmt: BigDecimal,
        val symbol: String,
        val isolatedMargin: BigDecimal,
        val notional: BigDecimal
    )
}
