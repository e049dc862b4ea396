/*
 * Gson envelope holding a status code, success flag, message and nullable record page.
 */
package com.prinoren.app.gift.entity

class SendRecordResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: SendRecordData?
)
