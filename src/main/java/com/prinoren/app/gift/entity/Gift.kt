/*
 * Immutable holder for one gift's totals, grab progress, flags, times and display fields. Coin
 * amounts are BigDecimal, packet counts and flags are Int, and times stay as strings.
 */
package com.prinoren.app.gift.entity

import java.math.BigDecimal

class Gift(
    val id: String,
    val totalPacketQty: Int,
    val totalCoinQty: BigDecimal,
    val grabCoinQty: BigDecimal,
    val grabPacketQty: Int,
    val surplusCoinQty: BigDecimal,
    val avatar: String,
    val type: Int,
    val accountNumber: String,
    val code: String,
    val wishWords: String,
    val coinName: String,
    val createTime: String,
    val expireFlag: Int,
    val takeFlag: Int,
    val userId: String,
    val expireTime: String,
    val image: String,
    val url: String,
    val shareImage: String
)
