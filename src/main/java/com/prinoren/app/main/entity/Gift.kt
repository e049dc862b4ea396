/*
 * Plain holder for one gift: the coin and amount rewarded, the coin and amount required, and day
 * and quantity progress.
 */
package com.prinoren.app.main.entity

import java.math.BigDecimal

class Gift (
     val id: String,
     val rewardCoinId: String,
     val rewardCoinName: String,
     val rewardCoinImage: String,
     val requireCoinId: String,
     val requireCoinName: String,
     val requireQty: BigDecimal,
     val level: Int,
     val type: Int,
    val rewardQty: BigDecimal,
    val sort: Int,

    var status: Int,

    val nowQty: BigDecimal,
    val playDays: Int,
    val requireDays: Int,
)
