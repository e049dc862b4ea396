/*
 * Wraps a nullable payload holding a count plus named groups, each with its own ChatItem list.
 */
package com.prinoren.app.information.response

class FriendResponse(
    val code: String,
    val success: Boolean,
    val message: String,
    val data: FriendData?
) {
    class FriendData(
        val count: Int,
        val list: List<Friend>
    ) {
        class Friend(
            val name: String,
            val list: List<ChatItem>
        )
    }
}
