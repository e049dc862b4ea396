/*
 * Wraps a list of Topic entries with a String code and message.
 */
package com.prinoren.app.information.response

class CommunityFollowPostResponse(
    val code: String,
    val success: Boolean,
    val message: String,
    val data: List<Topic>
) {
}
