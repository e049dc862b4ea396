/*
 * Holds a response envelope with a code, a success flag and a list of reward-rate entries, each
 * with a creation time, an id and a type.
 */
package com.prinoren.app.financial.response

data class RewardKlineResponse(
    val code: String,
    val `data`: List<Data>,
    val success: Boolean
) {
    data class Data(
        val createTime: Long,
        val id: Int,
        val rewardRate: String,
        val type: Int
    )
}
