package com.prinoren.app.information.response

/**
 * A group chat found by a chat search. users holds the members whose names matched; it is empty
 * when the group's own name did.
 */
class CommunitySearchGroup(
    val id: String,
    val name: String,
    val avatar: String,
    val to_room_id: String,
    val users: List<IdName>
)
