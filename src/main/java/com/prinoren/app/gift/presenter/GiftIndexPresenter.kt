/*
 * Loads the gift box index for the view's activity id through GiftIndexModule and forwards either
 * the response or the error code to the view.
 */
package com.prinoren.app.gift.presenter

import com.prinoren.app.gift.entity.GiftBoxIndexResponse
import com.prinoren.app.gift.module.GiftIndexModule
import com.prinoren.app.gift.view.IGiftIndexView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class GiftIndexPresenter(private val view: IGiftIndexView) {

    private val module: GiftIndexModule = GiftIndexModule(view.obtainActivity())

    fun getGiftIndex(state: RequestState = RequestState.STATE_DIALOG) {
        module.getGiftIndex(object : OnBaseDataListener<GiftBoxIndexResponse> {
            // Every delivered response goes to the success callback; no success flag is checked
            // here, so any such flag is left for the view to handle.
            override fun onNewData(data: GiftBoxIndexResponse) {
                view.getGiftIndexSuccess(data)
            }

            override fun onError(code: String) {
                view.getGiftIndexFailure(code)
            }
        }, state, view.getActivityId())
    }

}
