/*
 * Loads and sends chat messages for one order. The view provides the order id and the message text
 * at call time. Both requests share the state given to the constructor, and the module is tied to
 * the view's activity.
 */
package com.prinoren.app.otc.presenter

import android.app.Activity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.module.ChatModule
import com.prinoren.app.otc.response.ChatResponse
import com.prinoren.app.otc.view.IChatView

class ChatPresenter(val view: IChatView, val state: RequestState) {
    private val module = ChatModule(view.obtainActivity())

    fun getChatData() {
        module.getChatData(object : OnBaseDataListener<ChatResponse> {
            override fun onNewData(data: ChatResponse) {
                view.getChatDataSuccess(data)
            }

            override fun onError(code: String) {
                view.getChatDataFailure(code)
            }
        }, state, view.getOrderId())
    }

    @Suppress("UNCHECKED_CAST")
    fun sendChatData() {
        // Both outcomes feed sendChatResult: either the server's flag and message, or false with
        // the transport error code.
        module.sendChatData(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                view.sendChatResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                view.sendChatResult(false, code)
            }
        }, state, view.getMsg(), view.getOrderId())
    }
}
