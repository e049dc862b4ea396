/*
 * Holds an optional list of RewardDetail rows, each giving a user id, an account, an Int isPhone
 * value, a BigDecimal qty and a coin name.
 */
package com.prinoren.app.account.entity

import java.math.BigDecimal

class RewardDetailResponse(
    val code: String,
    val success: Boolean,
    val msg: String?,
    val data: RewardDetailData?
) {
    class RewardDetailData(
        val list: List<RewardDetail>
    ) {
        class RewardDetail(
            val userId: String,
            val account: String,
            val isPhone: Int,
            val qty: BigDecimal,
            val coinName: String
        )
    }
}
