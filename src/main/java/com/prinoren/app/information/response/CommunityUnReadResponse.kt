package com.prinoren.app.information.response

/**
 * Answer of GET /chat/contact/unread: the user's unread chat total.
 */
class CommunityUnReadResponse(
    val code: String,
    val success: Boolean,
    val message: String,
    val data: UnReadData?
) {
    class UnReadData(val unfold: Int)
}
