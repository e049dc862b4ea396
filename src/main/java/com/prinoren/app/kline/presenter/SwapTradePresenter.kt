/*
 * Fetches swap trades for the chain and contract the view reports and passes the SwapTradeResponse
 * or the error code back to ISwapTradeView.
 */
package com.prinoren.app.kline.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.entity.SwapTradeResponse
import com.prinoren.app.kline.module.SwapTradeModule
import com.prinoren.app.kline.view.ISwapTradeView

class SwapTradePresenter(private val view: ISwapTradeView) {

    private val module = SwapTradeModule(view.obtainActivity())

    /**
     * Failures go only to getSwapTradeFailure; the presenter itself does not retry or change the
     * request state.
     */
    fun getSwapTrade(state: RequestState = RequestState.STATE_REFRESH) {
        module.getSwapTrade(object : OnBaseDataListener<SwapTradeResponse> {
            override fun onNewData(data: SwapTradeResponse) {
                view.getSwapTradeSuccess(data)
            }

            override fun onError(code: String) {
                view.getSwapTradeFailure(code)
            }
        }, state, view.getChain(), view.getContract())
    }

}
