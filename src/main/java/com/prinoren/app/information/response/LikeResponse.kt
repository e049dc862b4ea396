/*
 * Models the reply to a like request, with status fields and a count payload.
 */
package com.prinoren.app.information.response

data class LikeResponse(
    val code: Int,
    val data: Data,
    val message: String,
    val success: Boolean
) {
    data class Data(
        val count: String,
        val topic_id: String,
        val user_id: String
    )
}
