/*
 * Response envelope whose trade list sits two levels down, at data.data.list.
 */
package com.prinoren.app.kline.entity

class SwapTradeResponse(
    val code: String,
    val success: Boolean,
    val msg: String?,
    val data: SwapTradeData
) {
    class SwapTradeData(
        val data: SwapTradeList
    ) {
        class SwapTradeList(
            val list: List<SwapTrade>
        )
    }
}
