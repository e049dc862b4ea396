/*
 * Callbacks keyed by a uuid string: show a placeholder with a time, report the uploaded voiceId,
 * or remove the placeholder.
 */
package com.prinoren.app.chat.listener

interface OnUploadAudioListener {

    fun onShowPlaceholder(uuid: String, time: Int)

    fun onUploadSuccess(uuid: String, voiceId: String)

    fun onRemovePlaceholder(uuid: String)
}
