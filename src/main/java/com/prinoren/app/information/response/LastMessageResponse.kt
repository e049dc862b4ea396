/*
 * Envelope listing, per peer_id, the ChatItem UnRead and LastMessage records; unlike
 * HotTopicResponse, its code is a String.
 */
package com.prinoren.app.information.response

class LastMessageResponse(
    val code: String,
    val success: Boolean,
    val message: String,
    val data: List<LastMessageData>
) {

    class LastMessageData(
        val peer_id: String,
        val unread: ChatItem.UnRead,
        val last_message: ChatItem.LastMessage,
    )
}
