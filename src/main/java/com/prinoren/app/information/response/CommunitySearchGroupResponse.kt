package com.prinoren.app.information.response

/**
 * One page of /chat/contact/search/groupChatAndMember.
 */
class CommunitySearchGroupResponse(
    val code: Int,
    val success: Boolean,
    val message: String,
    val data: GroupChatAndMember?
)
