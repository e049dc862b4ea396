/*
 * Carries a group invite: inviter id, room id, a Long expiry, a code and an optional Room.
 */
package com.prinoren.app.chat.entity

class GroupInviteContent (
        val inviter_id: String,
        val room_id: String,
        val expire_at: Long,
        val code: String,
        val room: Room?
)
