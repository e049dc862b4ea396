package com.prinoren.app.information.fragment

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
