package com.prinoren.app.information.response

import com.prinoren.app.chat.entity.MsgDataBean

/**
 * A private chat's socket event ("privateChat:newMessage"): the conversation's peer and the
 * message.
 */
class SelfChatResponse(
    val method: String,
    val peerId: String,
    val data: MsgDataBean
)
