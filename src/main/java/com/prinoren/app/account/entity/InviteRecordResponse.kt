/*
 * Wraps invite records nested three levels deep: data.inviteRecord.list holds each invitee's
 * phone, invite time and an isPhone integer.
 */
package com.prinoren.app.account.entity

/**
 * 邀请记录
 */
class InviteRecordResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: InviteRecord?) {

    class InviteRecord(
        val inviteRecord: InviteRecordData) {

        class InviteRecordData(
            val list: List<InviteRecordDetail>
        ) {

            class InviteRecordDetail(
                val inviteePhone: String,
                val invitedTime: String,
                val isPhone: Int
            )
        }
    }
}
