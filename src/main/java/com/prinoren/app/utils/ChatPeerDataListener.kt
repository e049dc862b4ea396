/*
 * Parses a JSON response string and, when its success flag is true, deserializes the data field
 * into a ChatItem and passes it to the action. It then updates unread state. If the socket's chat
 * message map is empty, it posts a reduce_unread_count event. Otherwise it removes that peer's
 * entry and zeroes its count.
 */
package com.prinoren.app.utils

import com.prinoren.app.https.ChatWebSocketManager
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.ext.toObject
import com.prinoren.app.information.fragment.changeMessageCount
import com.prinoren.app.information.response.ChatItem
import com.prinoren.app.utils.events.Event
import org.json.JSONObject

class ChatPeerDataListener(private val action: (ChatItem) -> Unit): OnBaseDataListener<String> {
    override fun onNewData(data: String) {
        val response = JSONObject(data)
        if (response.getBoolean("success")) {
            val chat = response.getString("data").toObject(ChatItem::class.java)
            action(chat)
            if (ChatWebSocketManager.chatMessageMap.isEmpty()) {
                OpenPageUtil.eventBus.post(Event("reduce_unread_count", chat.unread))
            } else {
                ChatWebSocketManager.chatMessageMap.remove(chat.peer_id)
                changeMessageCount(false, chat.peer_id, 0)
            }
        }
    }

    override fun onError(code: String) {

    }

}
