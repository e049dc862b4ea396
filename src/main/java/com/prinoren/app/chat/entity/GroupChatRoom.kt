/*
 * Models a group room reply whose data pairs a Room with a RoomUser holding unread count, recall
 * limit and role flags.
 */
package com.prinoren.app.chat.entity

class GroupChatRoom (
        val code: String,
        val success: Boolean,
        val message: String,
        val requestId: String,
        val data: GroupRoomData
) {

        class GroupRoomData(
                val room: Room,
                val user: RoomUser
        ) {

                /**
                 * Only is_admin and is_master are var, so the role flags can be reassigned after
                 * parsing while the other fields stay fixed.
                 */
                class RoomUser(
                        val message_unread: Int, //未读消息个数
                        val message_max_recall_sec: Long, //消息最大撤回时间（秒）
                        var is_admin: Int, //是否为管理员，1.是 0.否
                        var is_master: Int, //是否为群兜
                        val can_speak: Int
                )

        }

}
