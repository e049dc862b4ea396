/*
 * Response envelope for pool data; the pool list and the activity list sit two levels down, under
 * data.data.
 */
package com.prinoren.app.kline.entity

class SwapPoolResponse(
    val code: String,
    val success: Boolean,
    val msg: String?,
    val data: SwapPoolData
) {
    class SwapPoolData(
        val data: SwapData
    ) {
        class SwapData(
            val list: List<SwapPool>,
            val activityList: List<SwapPoolChange>
        )
    }
}
