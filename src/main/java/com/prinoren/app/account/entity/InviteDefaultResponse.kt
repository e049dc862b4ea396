/*
 * Wraps the default invite info: reward totals, a mutable package-level InviteCode, invite images
 * and the maximum number of invite codes.
 */
package com.prinoren.app.account.entity

/**
 * 获取默认邀请信息类
 */
class InviteDefaultResponse(
    val code: String,
    val success: Boolean,
    val msg: String?,
    val data: InviteDefault?
) {

    class InviteDefault(
        val feeRewardTotal: FeeRewardTotal,
        var inviteCode: InviteCode,
        val inviteAddress: InviteAddress,
        val inviteCodeMaxCount: Int
    ) {

        class InviteAddress(val inviteImg: List<String>)
    }
}
