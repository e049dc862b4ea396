/*
 * Claims a prezzie through ReceivePrezzieModule using the view's current code, and reports the
 * ReceivePrezzieResponse, or the error code, back to the view.
 */
package com.prinoren.app.chat.presenter

import com.prinoren.app.chat.entity.ReceivePrezzieResponse
import com.prinoren.app.chat.module.ReceivePrezzieModule
import com.prinoren.app.chat.view.IReceivePrezzieView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ReceivePrezziePresenter(private val view: IReceivePrezzieView) {

    private val module: ReceivePrezzieModule = ReceivePrezzieModule(view.obtainActivity())

    /**
     * The code is taken from the view when this is called, so a later change in the view does not
     * affect a request already started.
     */
    fun receivePrezzie(state: RequestState = RequestState.STATE_DIALOG) {
        module.receivePrezzie(
            object : OnBaseDataListener<ReceivePrezzieResponse> {
                override fun onNewData(data: ReceivePrezzieResponse) {
                    view.receivePrezzieSuccess(data)
                }

                override fun onError(code: String) {
                    view.receivePrezzieFailure(code)
                }
            },
            state,
            view.getPrezzieCode()
        )
    }


}
