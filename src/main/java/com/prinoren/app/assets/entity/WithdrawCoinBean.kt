/*
 * One coin's withdraw settings: marketId, name and two permission flags.
 */
package com.prinoren.app.assets.entity

class WithdrawCoinBean (
    val marketId: String,
    val coinName: String,  //币名
    val allowWithdraw: Boolean,    //是否允许提币
    val allowDeposit: Boolean,    //是否允许充值
)
