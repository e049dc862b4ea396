/*
 * Serves two requests for one ISwapView through a shared SwapModule: K-line data for a chain,
 * contract, market and size, and token data for a chain and contract. Both send errors to the same
 * view.failure, so the callback itself does not say which request failed.
 */
package com.prinoren.app.kline.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.entity.SwapKLineResponse
import com.prinoren.app.kline.entity.SwapTokenResponse
import com.prinoren.app.kline.module.SwapModule
import com.prinoren.app.kline.view.ISwapView

class SwapPresenter(private val view: ISwapView) {

    private val module = SwapModule(view.obtainActivity())

    /**
     * Defaults to STATE_DIALOG, while getSwapTokenData defaults to STATE_REFRESH.
     */
    fun getSwapKLineData(state: RequestState = RequestState.STATE_DIALOG) {
        module.getSwapKLineData(object : OnBaseDataListener<SwapKLineResponse> {
            override fun onNewData(data: SwapKLineResponse) {
                view.getSwapKLineDataSuccess(data)
            }

            override fun onError(code: String) {
                view.failure(code)
            }
        }, state, view.getChain(), view.getContract(), view.getMarket(), view.getSize())
    }

    fun getSwapTokenData(state: RequestState = RequestState.STATE_REFRESH) {
        module.getSwapTokenData(object : OnBaseDataListener<SwapTokenResponse> {
            override fun onNewData(data: SwapTokenResponse) {
                view.getSwapTokenDataSuccess(data)
            }

            override fun onError(code: String) {
                view.failure(code)
            }
        }, state, view.getChain(), view.getContract())
    }

}
