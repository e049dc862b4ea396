package com.prinoren.app.chat.entity

/**
 * A group's share link (/chat/group/invite/share); the group code screen draws it as a QR code.
 */
class GroupCodeResponse(
    val code: Int,
    val success: Boolean,
    val message: String,
    val data: Data?
) {
    class Data(
        val url: String
    )
}
