/*
 * Loads pool data for the view's chain and contract through SwapPoolModule and sends the result or
 * the error code to ISwapPoolView.
 */
package com.prinoren.app.kline.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.entity.SwapPoolResponse
import com.prinoren.app.kline.module.SwapPoolModule
import com.prinoren.app.kline.view.ISwapPoolView

class SwapPoolPresenter(private val view: ISwapPoolView) {

    private val module = SwapPoolModule(view.obtainActivity())

    /**
     * Each call passes a fresh listener, so results go straight to the view with nothing cached in
     * the presenter.
     */
    fun getSwapPoolData(state: RequestState = RequestState.STATE_REFRESH) {
        module.getSwapPoolData(object : OnBaseDataListener<SwapPoolResponse> {
            override fun onNewData(data: SwapPoolResponse) {
                view.getPoolDataSuccess(data)
            }

            override fun onError(code: String) {
                view.getPoolDataFailure(code)
            }
        }, state, view.getChain(), view.getContract())
    }

}
