/*
 * Fetches swap analysis data for a chain and contract read from the view, forwarding the
 * SwapAnalysisResponse or the error code to ISwapAnalysisView.
 */
package com.prinoren.app.kline.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.entity.SwapAnalysisResponse
import com.prinoren.app.kline.module.SwapAnalysisModule
import com.prinoren.app.kline.view.ISwapAnalysisView

class SwapAnalysisPresenter(private val view: ISwapAnalysisView) {

    private val module = SwapAnalysisModule(view.obtainActivity())

    /**
     * Chain and contract are read at call time; the module is the one created from the view's
     * activity when the presenter was built.
     */
    fun getSwapAnalysis(state: RequestState = RequestState.STATE_REFRESH) {
        module.getSwapAnalysisData(object : OnBaseDataListener<SwapAnalysisResponse> {
            override fun onNewData(data: SwapAnalysisResponse) {
                view.getAnalysisDataSuccess(data)
            }

            override fun onError(code: String) {
                view.getAnalysisDataFailure(code)
            }
        }, state, view.getChain(), view.getContract())
    }

}
