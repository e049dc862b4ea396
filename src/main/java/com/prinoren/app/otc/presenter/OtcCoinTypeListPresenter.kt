/*
 * Requests the list of OTC coin types and passes either the response or the error text to the
 * view. The request needs nothing beyond the RequestState, which defaults to STATE_REFRESH.
 */
package com.prinoren.app.otc.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.module.GetOtcCoinTypeListModule
import com.prinoren.app.otc.response.OTCCoinResponse
import com.prinoren.app.otc.view.ICoinTypeListView

/**
 * description:获取OTC币种列表
 */
class OtcCoinTypeListPresenter(val view: ICoinTypeListView) {

    /**
     * Created once from the view's activity when the presenter is built.
     */
    private val module =
        GetOtcCoinTypeListModule(view.obtainActivity())

    fun getCoinTypeList(state: RequestState = RequestState.STATE_REFRESH) {
        module.getCoinTypeList(object :
            OnBaseDataListener<OTCCoinResponse> {
            override fun onError(error: String) {
                view.getOTCCoinListFailure(error)
            }

            override fun onNewData(result: OTCCoinResponse) {
                // The response is passed on without its success flag being checked.
                view.getOTCCoinListSuccess(result)
            }
        }, state)
    }
}
