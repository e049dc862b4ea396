/*
 * Reads message counts and marks messages as read, passing each outcome to the view. Both calls
 * share one module, which is built from the view's activity at construction.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.MessageCountModule
import com.prinoren.app.information.response.BaseCommunityResponse
import com.prinoren.app.information.response.MessageCountResponse
import com.prinoren.app.information.view.IMessageCountView

class MessageCountPresenter constructor(private val view: IMessageCountView) {

    private val module = MessageCountModule(view.obtainActivity())

    /**
     * Defaults to STATE_DIALOG, while readMessage defaults to STATE_REFRESH.
     */
    fun getMessageCount(state: RequestState = RequestState.STATE_DIALOG) {
        module.getMessageCount(object : OnBaseDataListener<MessageCountResponse> {
            override fun onError(code: String) {
                view.getMessageCountFailure(code)
            }

            override fun onNewData(data: MessageCountResponse) {
                view.getMessageCountSuccess(data)
            }
        }, state)
    }

    /**
     * The message id and type are read from the view at call time. The view only ever receives
     * true or false from this call. On error, the code is dropped and false is reported; on data,
     * the response's success flag is passed on.
     */
    fun readMessage(state: RequestState = RequestState.STATE_REFRESH) {
        module.readAllMessage(object : OnBaseDataListener<BaseCommunityResponse> {
            override fun onError(code: String) {
                view.readAllResult(false)
            }

            override fun onNewData(data: BaseCommunityResponse) {
                view.readAllResult(data.success)
            }
        }, state, view.getMessageId(), view.getType())
    }
}
