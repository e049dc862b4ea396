/*
 * Gson model of one reward, a BigDecimal coin amount plus grab counters.
 */
package com.prinoren.app.gift.entity

import java.math.BigDecimal

class WebGiftReward(
    val id: String,
    val coinQty: BigDecimal,
    val coinId: String,
    val coinName: String,
    val grapCount: Int,
    val hasGrapCount: Int,
    val hasGrapReward: Int
)
