/*
 * Supplies one message id that serves both translation and voice-to-text requests. Each request
 * reports through its own success and failure pair, and both share one response type.
 */
package com.prinoren.app.chat.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.chat.entity.VoiceAndTranslateResponse

interface IVoiceAndTranslateView: BaseView {
    // 语音文本消息id
    fun getMessageId(): String

    fun translateSuccess(response: VoiceAndTranslateResponse)

    fun translateFailure(msg: String)

    fun voice2TextSuccess(response: VoiceAndTranslateResponse)

    fun voice2TextFailure(msg: String)
}
