/*
 * Holds a minimal reply with code, success flag and message, and no data.
 */
package com.prinoren.app.information.response

class BaseCommunityResponse(
    val code: Int,
    val success: Boolean,
    val message: String,
)
