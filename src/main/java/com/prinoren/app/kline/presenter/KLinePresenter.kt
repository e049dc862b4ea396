/*
 * Fetches K-line entities for a market and minute type taken from the view, passing the list or an
 * error code to IKlineView.
 */
package com.prinoren.app.kline.presenter

import com.github.fujianlian.klinechart.KLineEntity
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.module.KLineModule
import com.prinoren.app.kline.view.IKlineView

class KLinePresenter(val view: IKlineView) {

    private val module = KLineModule(view.obtainActivity())

    /**
     * Each call registers its own listener and reads market id and minute type afresh, so the
     * presenter keeps no state between requests.
     */
    fun getKLineData(state: RequestState = RequestState.STATE_REFRESH) {
        module.getKLineData(object : OnBaseDataListener<List<KLineEntity>> {
            override fun onNewData(data: List<KLineEntity>) {
                view.getKLineDataSuccess(data)
            }

            override fun onError(code: String) {
                view.getKLineDataFailure(code)
            }
        }, state, view.getMarketId(), view.getMinType())
    }

}
