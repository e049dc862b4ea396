/*
 * Receives a gift through ReceiveGiftModule using the view's code, source and activity flag, then
 * reports either the response or the error code to the view.
 */
package com.prinoren.app.gift.presenter

import com.prinoren.app.gift.entity.ReceiveGiftResponse
import com.prinoren.app.gift.module.ReceiveGiftModule
import com.prinoren.app.gift.view.IReceiveGiftView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ReceiveGiftPresenter(private val view: IReceiveGiftView) {

    private val module: ReceiveGiftModule = ReceiveGiftModule(view.obtainActivity())

    fun receiveGift(state: RequestState = RequestState.STATE_DIALOG) {
        // The three view values are read each time receiveGift runs, so a later call picks up any
        // change the view has made since.
        module.receiveGift(object : OnBaseDataListener<ReceiveGiftResponse> {
            override fun onNewData(data: ReceiveGiftResponse) {
                view.receiveGiftSuccess(data)
            }

            override fun onError(code: String) {
                view.receiveGiftFailure(code)
            }
        }, state, view.getCode(), view.getSource(), view.getIsActivity())
    }

}
