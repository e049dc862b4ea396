/*
 * Loads contract K-line data: getKLineData reads symbol, interval and limit from the view, asks
 * ContractKLineModule for them and forwards the response or error code to the view.
 */
package com.prinoren.app.kline.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.entity.ContractKLineResponse
import com.prinoren.app.kline.module.ContractKLineModule
import com.prinoren.app.kline.view.IContractKLineView

class ContractKLinePresenter(private val view: IContractKLineView) {

    /**
     * Built once from the view's activity at construction, so the view must already supply its
     * activity when the presenter is created.
     */
    private val module = ContractKLineModule(view.obtainActivity())

    fun getKLineData(state: RequestState = RequestState.STATE_REFRESH) {
        module.getKLineData(object : OnBaseDataListener<ContractKLineResponse> {
            override fun onNewData(data: ContractKLineResponse) {
                view.getKLineDataSuccess(data)
            }

            override fun onError(code: String) {
                view.getKLineDataFailure(code)
            }
        }, state, view.getSymbol(), view.getInterval(), view.getLimit())
    }

}
