/*
 * Fetches unread-message data through UnReadMsgModule and passes a successful UnReadMsgResponse to
 * the view's getUnReadMsgSuccess. The RequestState is fixed at construction and reused for every
 * call.
 */
package com.prinoren.app.main.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.UnReadMsgResponse
import com.prinoren.app.main.module.UnReadMsgModule
import com.prinoren.app.main.view.IUnReadMsglView

class UnReadMsgPresenter(val view: IUnReadMsglView, val state: RequestState) {

    private val module = UnReadMsgModule(view.obtainActivity())

    fun getUnReadMsg() {
        module.getUnReadMsg(object : OnBaseDataListener<UnReadMsgResponse> {
            override fun onNewData(data: UnReadMsgResponse) {
                view.getUnReadMsgSuccess(data)
            }

            // IUnReadMsglView declares no failure callback, so nothing reaches the view when the
            // request fails.
            override fun onError(code: String) {
                //出错时不做处理
            }
        }, state)
    }
}
