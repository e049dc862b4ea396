/*
 * Requests trade data for the view's market and minute type via KTradeModule and reports success
 * or the error code back to IKTradeView.
 */
package com.prinoren.app.kline.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.module.KTradeModule
import com.prinoren.app.kline.view.IKTradeView
import com.prinoren.app.trading.entity.TradeResponse

public class KTradePresenter(val view: IKTradeView) {
    private val module: KTradeModule
    fun getTransferData(state: RequestState = RequestState.STATE_REFRESH) {
        module.getTransferData(object : OnBaseDataListener<TradeResponse> {
            override fun onError(code: String) {
                view.getTransferFailure(code)
            }

            override fun onNewData(data: TradeResponse) {
                view.getTransferSuccess(data)
            }
        }, state, view.getMarketId(), view.getMinType())
    }

    /**
     * Runs at construction and assigns module, so view.obtainActivity() must be usable then;
     * getTransferData relies on this having happened.
     */
    init {
        module = KTradeModule(view.obtainActivity())
    }
}
