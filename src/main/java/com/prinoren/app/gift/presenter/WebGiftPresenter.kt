/*
 * Loads the web gift index for the view's activity id through WebGiftModule and forwards either
 * the response or the error code to the view.
 */
package com.prinoren.app.gift.presenter

import com.prinoren.app.gift.entity.WebGiftResponse
import com.prinoren.app.gift.module.WebGiftModule
import com.prinoren.app.gift.view.IWebGiftView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class WebGiftPresenter(private val view: IWebGiftView) {

    private val module: WebGiftModule = WebGiftModule(view.obtainActivity())

    fun getWebGiftIndex(state: RequestState = RequestState.STATE_DIALOG) {
        module.getWebGiftIndex(object : OnBaseDataListener<WebGiftResponse> {
            // The response is passed on as is; unlike GiftDetailPresenter, no success flag is
            // checked before calling the success callback.
            override fun onNewData(data: WebGiftResponse) {
                view.getWebGiftIndexSuccess(data)
            }

            override fun onError(code: String) {
                view.getWebGiftIndexFailure(code)
            }
        }, state, view.getActivityId())
    }

}
