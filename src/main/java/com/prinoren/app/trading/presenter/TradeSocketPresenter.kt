/*
 * Subscribes to live order and trade updates for the view's market and forwards each update to the
 * view. Errors from either subscription are dropped without reaching the view.
 */
package com.prinoren.app.trading.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.trading.entity.CurrentEntrustResponse
import com.prinoren.app.trading.entity.TradeListResponse
import com.prinoren.app.trading.module.TradeSocketModule
import com.prinoren.app.trading.view.ITradeSocketView

class TradeSocketPresenter(val view: ITradeSocketView) {

    private val module = TradeSocketModule(view.obtainActivity())

    /**
     * The market id is read only when subscribing, so a later change in the view does not alter
     * this call's argument.
     */
    fun topicEntrustList() {
        module.topicEntrustList(object : OnBaseDataListener<CurrentEntrustResponse> {
            override fun onNewData(data: CurrentEntrustResponse) {
                view.onCurrentEntrust(data)
            }

            override fun onError(code: String) {

            }

        }, view.getMarketId())
    }

    /**
     * Undoes topicEntrustList without any market argument.
     */
    fun unTopicEntrustList() {
        module.unTopicEntrustList()
    }

    fun topicTradeList() {
        module.topicTradeList(object : OnBaseDataListener<TradeListResponse> {
            override fun onNewData(data: TradeListResponse) {
                view.onTradeList(data)
            }

            override fun onError(code: String) {
            }

        }, view.getMarketId())
    }

    fun unTopicTradeList() {
        module.unTopicTradeList()
    }
}
