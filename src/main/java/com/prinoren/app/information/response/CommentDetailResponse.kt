/*
 * Wraps a plain CommentData list with a String code and message.
 */
package com.prinoren.app.information.response

class CommentDetailResponse(
    val code: String,
    val success: Boolean,
    val message: String,
    val data: List<CommentData>
) {
}
