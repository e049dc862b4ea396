/*
 * Sends a gift through SendGiftModule, using ten values gathered from the view, such as coin id,
 * amounts, wish word, check type and key, background and peer. It returns either the response or
 * the error code to the view.
 */
package com.prinoren.app.gift.presenter

import com.prinoren.app.gift.entity.GiftResponse
import com.prinoren.app.gift.module.SendGiftModule
import com.prinoren.app.gift.view.ISendGiftView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class SendGiftPresenter(private val view: ISendGiftView) {

    private val module: SendGiftModule = SendGiftModule(view.obtainActivity())

    fun sendGift(state: RequestState = RequestState.STATE_DIALOG) {
        // The ten values are passed by position after the state, so their order must match the
        // module's sendGift parameters exactly.
        module.sendGift(object : OnBaseDataListener<GiftResponse> {
            override fun onNewData(data: GiftResponse) {
                view.sendGiftSuccess(data)
            }

            override fun onError(code: String) {
                view.sendGiftFailure(code)
            }
        }, state, view.getCoinId(), view.getGiftType(), view.getTotalCoinQty(), view.getTotalPacketQty(), view.getWishWord(), view.getCheckType(), view.getCheckKey(), view.getBackgroundId(), view.getPeerId(), view.getIsActivity())
    }

}
