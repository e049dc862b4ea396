/*
 * Wraps the invite code list as a total count plus the InviteCode entries.
 */
package com.prinoren.app.account.entity

/**
 * 获取邀请码
 */
class InviteCodeResponse(
    val code: String,
    val success: Boolean,
    val msg: String?,
    val data: InviteCodeData?) {

    class InviteCodeData(
        val total: Int,
        val list: List<InviteCode>)
}
