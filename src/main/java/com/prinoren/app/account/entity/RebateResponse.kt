/*
 * Nests reward records three levels deep: data, then feeRewordRecord, then its list of
 * RewardRecord entries.
 */
package com.prinoren.app.account.entity

import java.math.BigDecimal

class RebateResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: InvitationData?
) {
    class InvitationData(
        val feeRewordRecord: FeeRewardRecord
    ) {
        class FeeRewardRecord(
            val list: List<RewardRecord>
        ) {
            /**
             * Each record pairs a time string with a BigDecimal feeReward, a coin name and a user
             * id; BigDecimal keeps exact decimal amounts.
             */
            class RewardRecord(
                val feeRewardTime: String,
                val feeReward: BigDecimal,
                val coinName: String,
                val userId: String
            )
        }
    }
}
