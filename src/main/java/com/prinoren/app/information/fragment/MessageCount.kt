package com.prinoren.app.information.fragment

import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

/**
 * Changes one peer's unread message count: adds count to it, or with isAdd false sets it to count.
 * The total on the chat tab is then recounted from every peer's count.
 */
fun changeMessageCount(isAdd: Boolean, peerId: String, count: Int) {
    val map = ChatWebSocketManager.chatMessageMap
    map[peerId] = if (isAdd) (map[peerId] ?: 0) + count else count
    EventBus.getDefault().post(Event(Event.CHAT_UN_READ))
}
