/*
 * Requests coin plate data for the coin the view names and passes the result or the error code
 * back through ICoinInfoView.
 */
package com.prinoren.app.kline.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.entity.CoinPlateResponse
import com.prinoren.app.kline.module.CoinInfoModule
import com.prinoren.app.kline.view.ICoinInfoView

class CoinInfoPresenter(private val view: ICoinInfoView) {

    private val module = CoinInfoModule(view.obtainActivity())

    /**
     * Defaults to STATE_DIALOG, unlike most presenters here; the coin id is read from the view
     * when the call is made, not when the presenter is built.
     */
    fun getCoinInfo(state: RequestState = RequestState.STATE_DIALOG) {
        module.getCoinPlate(object : OnBaseDataListener<CoinPlateResponse> {
            override fun onNewData(data: CoinPlateResponse) {
                view.getCoinInfoSuccess(data)
            }

            override fun onError(code: String) {
                view.getCoinInfoFailure(code)
            }
        }, state, view.getCoinId())
    }

}
