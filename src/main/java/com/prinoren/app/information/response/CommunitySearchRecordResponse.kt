package com.prinoren.app.information.response

/**
 * One page of /chat/contact/search/chatMessage.
 */
class CommunitySearchRecordResponse(
    val code: Int,
    val success: Boolean,
    val message: String,
    val data: ChatMessage?
)
