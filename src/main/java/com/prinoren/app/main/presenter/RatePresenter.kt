/*
 * Requests rate data through a RateModule and forwards the RateResponse to getRateSuccess or the
 * error text to getRateFailure.
 */
package com.prinoren.app.main.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.RateResponse
import com.prinoren.app.main.module.RateModule
import com.prinoren.app.main.view.IRateView

class RatePresenter(val view: IRateView) {

    private val module: RateModule = RateModule(view.obtainActivity())

    /**
     * Only the state, STATE_REFRESH by default, goes with the listener. Nothing else is read from
     * the view.
     */
    fun getRate(state: RequestState = RequestState.STATE_REFRESH) {
        module.getRate(object : OnBaseDataListener<RateResponse> {
            override fun onNewData(response: RateResponse) {
                view.getRateSuccess(response)
            }

            override fun onError(error: String) {
                view.getRateFailure(error)
            }

        }, state)
    }
}
