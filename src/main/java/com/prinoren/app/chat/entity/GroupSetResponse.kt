package com.prinoren.app.chat.entity

/**
 * Envelope returning a Room; data may be null.
 */
class GroupSetResponse (
        val code: String,
        val success: Boolean,
        val message: String,
        val data: Room?
)
