/*
 * Records an at-mention as a message id, its session index and the target user id.
 */
package com.prinoren.app.chat.entity

class GroupAt (
        val message_id: String,
        val session_index: Int,
        val to_user_id: String
)
