/*
 * Starts and stops a trade-list subscription for the view's market through KEntrustModule, handing
 * each TradeListResponse to the view while one is attached.
 */
package com.prinoren.app.kline.presenter

import android.app.Activity
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.kline.module.KEntrustModule
import com.prinoren.app.kline.view.IKEntrustView
import com.prinoren.app.trading.entity.TradeListResponse

public class KEntrustPresenter(var view: IKEntrustView?, val state: RequestState) {
    private val module: KEntrustModule
    fun topicTradeList() {
        view?.let { v ->
            module.topicTradeList(object : OnBaseDataListener<TradeListResponse> {
                override fun onError(code: String) {
                }

                override fun onNewData(data: TradeListResponse) {
                    // Reads view again rather than v, so data arriving after view is set to null
                    // is dropped.
                    view?.onTradeList(data)
                }
            }, v.getMarketId())
        }
    }

    fun unTopicTradeList() {
        module.unTopicTradeList()
    }

    /**
     * The cast needs a non-null view whose obtainActivity returns an Activity at construction
     * time, before either method can be called.
     */
    init {
        module = KEntrustModule(view?.obtainActivity() as Activity)
    }
}
