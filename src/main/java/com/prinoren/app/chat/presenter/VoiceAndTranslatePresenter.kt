/*
 * Requests speech-to-text and translation for a message through one VoiceAndTranslateModule. Both
 * calls take the view's message id and yield the same VoiceAndTranslateResponse type. They report
 * to separate success and failure callbacks, so the view can tell which request finished.
 */
package com.prinoren.app.chat.presenter

import com.prinoren.app.chat.entity.VoiceAndTranslateResponse
import com.prinoren.app.chat.module.VoiceAndTranslateModule
import com.prinoren.app.chat.view.IVoiceAndTranslateView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class VoiceAndTranslatePresenter(private val view: IVoiceAndTranslateView) {

    private val module: VoiceAndTranslateModule = VoiceAndTranslateModule(view.obtainActivity())

    /**
     * The message id is read at call time, and results reach only the voice2Text callbacks.
     */
    fun voice2Text(state: RequestState = RequestState.STATE_DIALOG) {
        module.voice2Text(
            object : OnBaseDataListener<VoiceAndTranslateResponse> {
                override fun onNewData(data: VoiceAndTranslateResponse) {
                    view.voice2TextSuccess(data)
                }

                override fun onError(code: String) {
                    view.voice2TextFailure(code)
                }
            },
            state,
            view.getMessageId()
        )
    }


    /**
     * Uses the same id and response type as voice2Text, but routes the outcome to translateSuccess
     * and translateFailure instead.
     */
    fun translate(state: RequestState = RequestState.STATE_DIALOG) {
        module.translate(
            object : OnBaseDataListener<VoiceAndTranslateResponse> {
                override fun onNewData(data: VoiceAndTranslateResponse) {
                    view.translateSuccess(data)
                }

                override fun onError(code: String) {
                    view.translateFailure(code)
                }
            },
            state,
            view.getMessageId()
        )
    }
}
