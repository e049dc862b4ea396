/*
 * Loads a page of market ads using filters the view supplies: cny, coin, page index and size,
 * payment type, type and currency. Results and errors go to separate view callbacks.
 */
package com.prinoren.app.otc.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.module.MarketAdModule
import com.prinoren.app.otc.response.MarketAdResponse
import com.prinoren.app.otc.view.IMarketAdView

class MarketAdPresenter(val view: IMarketAdView) {
    private val module = MarketAdModule(view.obtainActivity())
    fun getMarketAd(state: RequestState = RequestState.STATE_REFRESH) {
        // All seven filters are read from the view at call time and passed positionally in this
        // order.
        module.getMarketAdList(object : OnBaseDataListener<MarketAdResponse> {
            override fun onNewData(data: MarketAdResponse) {
                view.getMarketAdSuccess(data)
            }

            override fun onError(code: String) {
                view.getMarketAdFailure(code)
            }
        }, state, view.getCny(), view.getCoinId(), view.getPageIndex(), view.getPageSize(),
            view.getPaymentType(), view.getType(), view.getCurrencyId())
    }
}
