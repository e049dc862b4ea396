package com.prinoren.app.kline.entity

/**
 * Description: 交易明细
 */
class AggTradeResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: List<AggTrade>?
)
