/*
 * Holds a minimal reply with code, success flag, message and a request id.
 */
package com.prinoren.app.information.response

class BaseWsResponse(
    val code: Int,
    val requestId: String,
    val success: Boolean,
    val message: String,
)
