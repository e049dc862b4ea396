package com.prinoren.app.information.response

/**
 * The combined chat search (/chat/contact/search): the first matches of each kind, each with a
 * next flag when more can be had from its own search.
 */
class CommunitySearchResponse(
    val code: Int,
    val success: Boolean,
    val message: String,
    val data: Data?
) {
    class Data(
        val privateChat: PrivateChat?,
        val groupChatAndMember: GroupChatAndMember?,
        val chatMessage: ChatMessage?
    )
}
