/*
 * Unlike similar replies here, this one has an Int code and a String payload.
 */
package com.prinoren.app.information.response

class CommentResponse(
    val code: Int,
    val data: String,
    val message: String,
    val success: Boolean
) {

}
