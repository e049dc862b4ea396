/*
 * Bundles the available balances with the open order list and the trade list; unlike the other
 * responses it has no code, success or msg fields, and none of its fields are nullable.
 */
package com.prinoren.app.trading.entity

import java.math.BigDecimal

class CurrentEntrustResponse(
    //账户可用余额
    val coinBalance: CoinBalance,
    //总委托笔数
    val showTotal: Int,
    //当前委托列表
    val orderList: List<Entrust>,
    //当前交易列表
    val marketTradeList: List<Entrust>

) {

    //当前用户可用余额
    class CoinBalance(
        //usdt
        val rightCoinBalance: BigDecimal,
        //币种
        val leftCoinBalance: BigDecimal
    )
}
