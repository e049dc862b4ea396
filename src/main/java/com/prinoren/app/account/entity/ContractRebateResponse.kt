/*
 * Holds contract rebate data: the top fee rewards, a reward total, an invite address with images,
 * and the invite code rates. Unlike most response wrappers in this package, code and msg here are
 * non-null Strings.
 */
package com.prinoren.app.account.entity

import java.math.BigDecimal

/**
 * 合约的返利信息
 */
class ContractRebateResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: ContractRebate?
) {
    /**
     * Inside this class, InviteCode resolves to the nested class below and not to the
     * package-level InviteCode, while FeeRewardTotal is the package-level type.
     */
    class ContractRebate(
        val feeRewordTop20: List<FeeRewardTop>,
        val feeRewardTotal: FeeRewardTotal,
        val inviteAddress: ContractInviteAddress,
        val inviteCode: InviteCode
    ) {
        class ContractInviteAddress(
            val inviteAddress: String,
            val code: String,
            val image: String,
            val inviteImg: List<String>
        )

        class FeeRewardTop(
            val userId: String,
            val qty: BigDecimal,
            val coinName: String
        )

        class InviteCode(
            val id: String,
            val referralRate: BigDecimal,
            val feeRewardTotalRate: BigDecimal
        )
    }
}
