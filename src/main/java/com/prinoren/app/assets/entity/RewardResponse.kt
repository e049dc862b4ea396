/*
 * Reward reply with an Int code, optional msg and nullable data that wraps the list of Reward
 * entries.
 */
package com.prinoren.app.assets.entity

import java.math.BigDecimal

class RewardResponse (
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: RewardData?,
) {
    class RewardData (
        val list: List<Reward>
    ) {
        /**
         * Each reward keeps qty as BigDecimal, type and hasSend as Int codes, and createTime as a
         * string.
         */
        class Reward(
            val id: Int,
            val image: String,
            val coinName: String,
            val qty: BigDecimal,
            val type: Int,
            val hasSend: Int,
            val createTime: String
        )
    }
}
