/*
 * Looks up a gift's details by the code the view returns from getPrezzieCode(), through
 * ChatPrezzieDetailModule, and passes the full response or the error code to the view's success or
 * failure callback.
 */
package com.prinoren.app.chat.presenter

import com.prinoren.app.chat.entity.ChatPrezzieDetailResponse
import com.prinoren.app.chat.module.ChatPrezzieDetailModule
import com.prinoren.app.chat.view.IChatPrezzieDetailView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ChatPrezzieDetailPresenter(private val view: IChatPrezzieDetailView) {

    private val module = ChatPrezzieDetailModule(view.obtainActivity())

    /**
     * The code is read once, when the call is made; a later change on the view needs another call.
     */
    fun getChatPrezzieDetail(state: RequestState = RequestState.STATE_DIALOG) {
        module.getChatPrezzieDetail(object : OnBaseDataListener<ChatPrezzieDetailResponse> {
            override fun onNewData(data: ChatPrezzieDetailResponse) {
                view.getPrezzieDetailSuccess(data)
            }

            override fun onError(code: String) {
                view.getPrezzieDetailFailure(code)
            }
        }, state, view.getPrezzieCode())
    }

}
