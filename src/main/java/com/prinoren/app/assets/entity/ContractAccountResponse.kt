/*
 * Holds a response envelope whose optional payload carries two account-wide BigDecimal amounts and
 * a per-symbol list of Margin entries. All of these are read-only val properties.
 */
package com.prinoren.app.assets.entity

import java.math.BigDecimal

class ContractAccountResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: ContractAccount?
) {
    class ContractAccount(
        val totalMarginBalance: BigDecimal, // 总保证金余额
        val totalUnrealizedProfit: BigDecimal, // 合约总未实现盈亏
        val positions: List<Margin>
    ) {
        class Margin(
            val symbol: String, // 合约币种
            val positionInitialMargin: BigDecimal, // 仓位保证金
            val maintMargin: BigDecimal // 维持保证金
        )
    }
}
