package com.prinoren.app.information.response

/**
 * A private chat found by a chat search; to_user_id is the other user.
 */
class CommunitySearchContact(
    val id: String,
    val name: String,
    val avatar: String,
    val to_user_id: String
)
