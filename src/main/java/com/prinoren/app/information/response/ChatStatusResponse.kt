/*
 * Models a chat status reply: request metadata wraps one ChatStatus, whose sending and follow
 * flags are var and can change after construction, while peer, recipient and starting-message
 * fields may be null.
 */
package com.prinoren.app.information.response

class ChatStatusResponse(
    val requestId: String,
    val code: String,
    val success: Boolean,
    val message: String,
    val data: ChatStatus
) {
    class ChatStatus(
        val can_say_hello: Boolean,
        var can_send_message: Boolean,
        var is_my_following: Boolean,
        var is_my_follower: Boolean,
        val message_max_recall_sec: Long,
        val contact_id: String,
        val peer_id: String?,
        val is_bot: Boolean,
        val to_user_ex_id: String?,
        val init_messages: List<InitMessage>?
    ) {
        class InitMessage(
            val content: String,
            val content_type: Int
        )
    }
}
