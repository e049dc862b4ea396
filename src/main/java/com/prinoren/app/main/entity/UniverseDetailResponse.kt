/*
 * Holds the reply for one item: code and success status, an optional message and optional detail
 * data, with prices and quantities as BigDecimal, times as text and status and needKyc as Int
 * codes.
 */
package com.prinoren.app.main.entity

import java.math.BigDecimal

class UniverseDetailResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: UniverseDetailData?
) {

    /**
     * Repeats every UniverseItem field except marketCoinId and adds detail photo, price, remarks,
     * creation time, limit quantities, hasLeftExchangeQty and needKyc; BigDecimal keeps decimal
     * amounts exact.
     */
    class UniverseDetailData (
        val id: Int,
        val itemName: String,
        val title: String,
        val coinId: Int,
        val coinName: String,
        val marketCoinName: String,
        val itemSmallPhoto: String,
        val itemDetailPhoto: String,
        val status: Int,
        val price: BigDecimal,
        val totalLeftExchangeQty: BigDecimal,
        val remarks: String,
        val userRightExchangeLimitQty: BigDecimal,
        val limitMinQty: BigDecimal,
        val createTime: String,
        val startTime: String,
        val endTime: String,
        val hasLeftExchangeQty: BigDecimal,
        val needKyc: Int,
    )
}
