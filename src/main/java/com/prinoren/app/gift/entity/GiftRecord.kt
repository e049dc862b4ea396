/*
 * Immutable list item for one gift: coin totals are BigDecimal, packet counts are Int and times
 * are strings. Only wishWords and userId may be null.
 */
package com.prinoren.app.gift.entity

import java.math.BigDecimal

class GiftRecord(
    val id: String,
    val coinId: String,
    val coinName: String,
    val type: Int,
    val grabCoinQty: BigDecimal,
    val totalCoinQty: BigDecimal,
    val totalPacketQty: Int,
    val grabPacketQty: Int,
    val createTime: String,
    val wishWords: String?,
    val code: String,
    val expireTime: String,
    val takeFlag: Int,
    val expireFlag: Int,
    val userId: String?,
    val image: String,
    val accountNumber: String
)
