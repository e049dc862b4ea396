/*
 * Response wrapper whose message and trading info may both be null.
 */
package com.prinoren.app.trading.entity

import com.prinoren.app.kline.entity.TradingInfoBean

class CoinTransferResponse (
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: TradingInfoBean?
)
