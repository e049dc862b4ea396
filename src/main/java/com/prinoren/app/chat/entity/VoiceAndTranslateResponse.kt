/*
 * Status wrapper whose data is a single non-null String.
 */
package com.prinoren.app.chat.entity

class VoiceAndTranslateResponse(
    val code: String,
    val success: Boolean,
    val message: String,
    val data: String
)
