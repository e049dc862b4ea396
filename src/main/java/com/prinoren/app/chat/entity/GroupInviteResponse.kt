/*
 * Models the reply for invite outcomes; data may be null, otherwise each entry gives a status and
 * three user names.
 */
package com.prinoren.app.chat.entity

/**
 * 查询被邀请人员是否加入成功
 */
class GroupInviteResponse (
        val code: String,
        val success: Boolean,
        val message: String,
        val data: List<GroupInvite>?
) {

        class GroupInvite (
                val status: Int, //0.邀请中 1.加入 2.拒绝加入
                val user: String, //被邀请的用户名
                val reviewer: String, //管理员用户名
                val inviter: String //邀请人用户名
        )
}
