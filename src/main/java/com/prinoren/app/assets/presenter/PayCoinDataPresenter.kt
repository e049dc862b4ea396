/*
 * Fetches payment-coin data for the user id and coin id that the view supplies, then forwards the
 * response or error code to the view.
 */
package com.prinoren.app.assets.presenter

import com.prinoren.app.assets.entity.PayCoinDataResponse
import com.prinoren.app.assets.module.PayCoinDataModule
import com.prinoren.app.assets.view.IPayCoinDataView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

/**
 * comment：获取支付币种数据
 */
class PayCoinDataPresenter(private val view: IPayCoinDataView) {

    private val module : PayCoinDataModule

    init {
        module = PayCoinDataModule(view.obtainActivity())
    }

    /**
     * Both ids are read when the call is made; the state defaults to STATE_DIALOG and is passed
     * through untouched.
     */
    fun getPayCoinData(state: RequestState = RequestState.STATE_DIALOG){
        module.getPayCoinData(object : OnBaseDataListener<PayCoinDataResponse>{
            override fun onNewData(data: PayCoinDataResponse) {
                view.getPayCoinDataSuccess(data)
            }
            override fun onError(code: String) {
                view.getPayCoinDataFailure(code)
            }
        }, state, view.getUserId_2(), view.getCoinId())
    }

}
