/*
 * Claims a background by the view's code through ReceiveBackgroundModule and passes either the
 * response or the error code back to the view.
 */
package com.prinoren.app.gift.presenter

import com.prinoren.app.gift.entity.ReceiveBackgroundResponse
import com.prinoren.app.gift.module.ReceiveBackgroundModule
import com.prinoren.app.gift.view.IReceiveBackgroundView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ReceiveBackgroundPresenter(private val view: IReceiveBackgroundView) {

    /**
     * Bound to the view's activity once, when the presenter is constructed.
     */
    private val module: ReceiveBackgroundModule = ReceiveBackgroundModule(view.obtainActivity())

    /**
     * STATE_DIALOG is only the default; a caller may pass another RequestState, which goes
     * unchanged to the module.
     */
    fun receiveBackground(state: RequestState = RequestState.STATE_DIALOG) {
        module.receiveBackground(object : OnBaseDataListener<ReceiveBackgroundResponse> {
            override fun onNewData(data: ReceiveBackgroundResponse) {
                view.receiveBackgroundSuccess(data)
            }

            override fun onError(code: String) {
                view.receiveBackgroundFailure(code)
            }
        }, state, view.getCode())
    }

}
