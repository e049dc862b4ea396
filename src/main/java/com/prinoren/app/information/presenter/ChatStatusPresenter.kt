/*
 * Asks for the chat status for the user given by view.toUserId() and hands the ChatStatusResponse
 * or the error code back to the view.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.ChatStatusModule
import com.prinoren.app.information.response.ChatStatusResponse
import com.prinoren.app.information.view.IChatStatusView

/**
 *
 * See [IChatStatusView]
 *
 */
class ChatStatusPresenter(private val view: IChatStatusView) {
    /**
     * The module is created once from the view's activity when the presenter is built.
     */
    private val module = ChatStatusModule(view.obtainActivity())

    /**
     * Defaults to STATE_DIALOG when no state is passed; the user id is read from the view on every
     * call.
     */
    fun getChatStatus(state: RequestState = RequestState.STATE_DIALOG) {
        module.getChatStatus(object : OnBaseDataListener<ChatStatusResponse> {
            override fun onNewData(data: ChatStatusResponse) {
                view.getChatStatusSuccess(data)
            }

            override fun onError(code: String) {
                view.getChatStatusFailure(code)
            }
        }, state, view.toUserId())
    }
}
