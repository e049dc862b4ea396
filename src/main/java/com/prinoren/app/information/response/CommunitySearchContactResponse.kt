package com.prinoren.app.information.response

/**
 * One page of /chat/contact/search/privateChat.
 */
class CommunitySearchContactResponse(
    val code: Int,
    val success: Boolean,
    val message: String,
    val data: PrivateChat?
)
