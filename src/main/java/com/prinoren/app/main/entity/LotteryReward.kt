/*
 * Describes one reward with two names, an integer type code, a BigDecimal quantity and an image
 * string.
 */
package com.prinoren.app.main.entity

import java.math.BigDecimal

class LotteryReward(val id: String, val name: String, val enName: String, val rewardType: Int,
                    val rewardQty: BigDecimal, val image: String) {

}
