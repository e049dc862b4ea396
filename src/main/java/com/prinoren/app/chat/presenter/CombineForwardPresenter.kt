/*
 * Loads a combined-forward message record through CombineForwardModule using the view's peer id
 * and session index, and passes the resulting MsgDataBean or error code to the view.
 */
package com.prinoren.app.chat.presenter

import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.chat.module.CombineForwardModule
import com.prinoren.app.chat.view.ICombineForwardView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class CombineForwardPresenter(private val view: ICombineForwardView) {

    private val module = CombineForwardModule(view.obtainActivity())

    fun getCombineForward(state: RequestState = RequestState.STATE_DIALOG) {
        module.getCombineForward(object : OnBaseDataListener<MsgDataBean> {
            override fun onNewData(data: MsgDataBean) {
                // The bean is passed on as received, with no checks on its contents here.
                view.getCombineForwardSuccess(data)
            }

            override fun onError(code: String) {
                view.getCombineForwardFailure(code)
            }
        }, state, view.getPeerId(), view.getSessionIndex())
    }

}
