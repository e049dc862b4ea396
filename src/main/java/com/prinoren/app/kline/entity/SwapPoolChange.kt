/*
 * One liquidity change for a token pair, with both token amounts, time and transaction link; ADD
 * and REMOVE are the side values.
 */
package com.prinoren.app.kline.entity

class SwapPoolChange(
    val side: String,//add remove
    val token0Symbol: String,//代币1
    val token1Symbol: String,//代币2
    val amount0: String,//代币1数量
    val amount1: String,
    val time: String,
    val txId: String,
    val transactionUrl: String
) {
    companion object {
        const val ADD = "add"
        const val REMOVE = "remove"
    }
}
