/*
 * Wraps a reply for one PrezzieRecord, where msg may be null but data may not.
 */
package com.prinoren.app.chat.entity

class ChatPrezzieDetailResponse (
    val code: String,
    val success: Boolean,
    val msg: String?,
    val data: PrezzieRecord
)
