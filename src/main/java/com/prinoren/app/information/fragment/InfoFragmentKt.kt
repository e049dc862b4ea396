package com.prinoren.app.information.fragment

import android.content.Context
import androidx.core.os.bundleOf
import com.prinoren.app.chat.GroupChatActivity
import com.prinoren.app.chat.PrivateChatActivity
import com.prinoren.app.ext.startActivity
import com.prinoren.app.information.response.ChatItem

/**
 * Top-level flag shared by every InfoFragment instance. It is set by the lottery_to_news event and
 * cleared on completion, leave or result.
 */
var isTask = false

/**
 * Orders a chat list in place: chats set on top first, then the rest; within each, the chat with
 * the latest message first. A chat with no message yet counts as the oldest.
 */
fun chatListSort(list: MutableList<ChatItem>) {
    list.sortWith(compareByDescending<ChatItem> { it.is_top }.thenByDescending { it.last_message?.created_time ?: 0L })
}

/**
 * Opens the chat a chat-list row stands for: type "0" a private chat, any other type a group chat.
 */
fun Context.openChat(entity: ChatItem) {
    if (entity.type == "0") startActivity(PrivateChatActivity::class.java, bundleOf(
        "chat_name" to entity.name, "chat_avatar" to entity.avatar, "chat_user_id" to entity.to_user_id
    )) else startActivity(GroupChatActivity::class.java, bundleOf(
        "group_name" to entity.name, "group_room_id" to entity.to_room_id, "group_contact_id" to entity.id.toString()
    ))
}
