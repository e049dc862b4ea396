/*
 * Bridges an IAggTradeView and an AggTradeModule: getAggTrade asks the module for aggregated
 * trades and hands the result, or an error code, back to the view.
 */
package com.prinoren.app.kline.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.entity.AggTradeResponse
import com.prinoren.app.kline.module.AggTradeModule
import com.prinoren.app.kline.view.IAggTradeView

class AggTradePresenter(private val view: IAggTradeView) {

    private val module = AggTradeModule(view.obtainActivity())

    /**
     * Symbol and limit are read from the view on each call, so changes on screen apply to the next
     * request.
     */
    fun getAggTrade(state: RequestState = RequestState.STATE_REFRESH) {
        module.getAggTrade(object : OnBaseDataListener<AggTradeResponse> {
            override fun onNewData(data: AggTradeResponse) {
                view.getAggTradeSuccess(data)
            }

            override fun onError(code: String) {
                view.getAggTradeFailure(code)
            }
        }, state, view.getSymbol(), view.getLimit())
    }

}
