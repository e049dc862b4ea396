/*
 * Response envelope whose payload is a single Int rather than an object.
 */
package com.prinoren.app.information.response

data class FollowResponse(
    val code: Int,
    val data: Int,
    val message: String,
    val success: Boolean
)
