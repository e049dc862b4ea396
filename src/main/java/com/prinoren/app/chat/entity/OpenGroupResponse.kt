/*
 * Pairs a Room with the current user's admin flag, speaking state and recall time limit.
 */
package com.prinoren.app.chat.entity

class OpenGroupResponse(
    val room: Room,
    val user: UserData
) {
    class UserData(
        val is_admin: Int,// 1(是) 2(否)
        val can_speak: Int,//1(正常) 2(禁言),
        val message_max_recall_sec: Long
    )
}
