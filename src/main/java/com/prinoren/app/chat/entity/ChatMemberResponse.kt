/*
 * Models a member-list reply whose data may be null; when present it holds an admin count, a user
 * count and a mutable GroupMember list.
 */
package com.prinoren.app.chat.entity

class ChatMemberResponse (
        val code: String,
        val success: Boolean,
        val message: String,
        val data: ChatMember?
) {

    class ChatMember (
            val admin_count: Int,
            val user_count: Int,
            val list: MutableList<GroupMember>
    )

}
