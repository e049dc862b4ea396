/*
 * Response envelope whose code is an Int and whose data holds one Vote.
 */
package com.prinoren.app.information.response

data class CommunityVoteResponse(
    val code: Int,
    val data: Vote,
    val message: String,
    val success: Boolean
)
