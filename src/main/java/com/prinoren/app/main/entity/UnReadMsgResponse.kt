/*
 * Data class reply whose data field is a single Int, with its text in message rather than msg.
 */
package com.prinoren.app.main.entity

data class UnReadMsgResponse(
    val code: Int,
    val data: Int,
    val message: String,
    val success: Boolean
)
