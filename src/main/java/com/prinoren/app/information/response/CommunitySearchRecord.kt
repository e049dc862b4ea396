package com.prinoren.app.information.response

/**
 * A chat whose messages matched a chat search: a private chat (to_user_id) or a group
 * (to_room_id), with the number of matching messages.
 */
class CommunitySearchRecord(
    val id: String,
    val name: String,
    val avatar: String,
    val to_room_id: String,
    val to_user_id: String,
    val match_message_count: Int
)
