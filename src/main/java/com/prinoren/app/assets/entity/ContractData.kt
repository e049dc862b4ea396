/*
 * Holds one asset's contract balance figures as BigDecimal values, plus an image and a
 * marginAvailable flag. It is declared open, so other classes may extend it.
 */
package com.prinoren.app.assets.entity

import java.math.BigDecimal

open class ContractData(
    val image: String,
    val asset: String,
    val balance: BigDecimal, // 账户总余额
    val maxWithdrawAmount: BigDecimal, // 最大可扣除保证金
    val crossWalletBalance: BigDecimal, // 现金余额
    val crossUnPnl: BigDecimal, // 未实现盈亏
    val availableBalance: BigDecimal, // 可用保证金
    val marginAvailable: Boolean
)
