package com.prinoren.app.account.entity

import java.math.BigDecimal

/**
 * 邀请码信息
 */
class InviteCode(
    val id: String,
    val inviteCount: Int,
    var mark: String,
    val referralRate: BigDecimal,
    val code: String,
    val feeRewardTotalRate: BigDecimal,
    var invitePath: String?,
    var inviteUrl: String?,
    var isDefault: Int)
