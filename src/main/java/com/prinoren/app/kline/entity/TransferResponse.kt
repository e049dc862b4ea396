/*
 * Response envelope for a transfer; its data is nullable, unlike the other responses here.
 */
package com.prinoren.app.kline.entity

class TransferResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: TradingInfoBean?
)
