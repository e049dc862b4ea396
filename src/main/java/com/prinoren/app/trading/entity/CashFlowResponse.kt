/*
 * Wraps a list of cash flow records with a code, success flag and message, and the list itself may
 * be null.
 */
package com.prinoren.app.trading.entity

import java.math.BigDecimal

class CashFlowResponse (
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: List<CashFlow>?
){
    class CashFlow(
        val symbol: String,
        val incomeType: String,
        val income: BigDecimal,
        val asset: String,
        val time: Long
    )
}
