/*
 * Holds the chat list reply. Code is a String here, and data pairs a hash with a mutable ChatItem
 * list.
 */
package com.prinoren.app.information.response

class ChatItemResponse(

    val code: String,
    val success: Boolean,
    val message: String,

    val data: ChatItemData?

) {
    class ChatItemData(
        val hash: String,
        val list: MutableList<ChatItem>
    )
}
