/*
 * Loads open orders and order history for a market, and cancels orders one at a time or as a list.
 * Every parameter is read from the view at call time. Each method wraps a listener that forwards
 * the module's result to a matching success, failure or result method on the view. The view also
 * supplies the paging, date, type and status filters, so it must be in a consistent state before a
 * call.
 */
package com.prinoren.app.trading.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.EntrustRecordResponse
import com.prinoren.app.trading.entity.EntrustResponse
import com.prinoren.app.trading.module.TradeEntrustModule
import com.prinoren.app.trading.view.ITradeEntrustView

class TradeEntrustPresenter(val view: ITradeEntrustView) {

    private val module = TradeEntrustModule(view.obtainActivity())

    /**
     * List loads default to the refresh request state, while both cancels default to a dialog.
     */
    fun getCurrentEntrust(state: RequestState = RequestState.STATE_REFRESH){
        module.getCurrentEntrust(object : OnBaseDataListener<EntrustResponse>{
            override fun onNewData(data: EntrustResponse) {
                view.getCurrentEntrustSuccess(data)
            }

            override fun onError(code: String) {
                view.getCurrentEntrustFailure(code)
            }
        },state,view.getPageIndex(), view.getPageSize(), view.getMarketId(), view.getCurrentType())
    }

    fun getEntrustRecord(state: RequestState = RequestState.STATE_REFRESH){
        module.getEntrustRecord(object : OnBaseDataListener<EntrustRecordResponse>{
            override fun onNewData(data: EntrustRecordResponse) {
                view.getEntrustRecordSuccess(data)
            }

            override fun onError(code: String) {
                view.getEntrustRecordFailure(code)
            }
        },state, view.getBeginDate(), view.getEndDate(), view.getMarketId(), view.getType(), view.getPageIndex(), view.getPageSize(), view.getStatus())
    }

    /**
     * position is never sent to the module. It is only echoed back so the view can find the row,
     * while the order to cancel comes from getEntrustId().
     */
    fun cancelEntrust(position: Int, state: RequestState = RequestState.STATE_DIALOG){
        module.cancelEntrust(object : OnBaseDataListener<BaseResponse>{
            override fun onNewData(data: BaseResponse) {
                // A successful reply always gives an empty message. A failed one gives msg, or an
                // empty string when msg is null.
                view.cancelEntrustResult(data.success, position, if (data.success) "" else data.msg ?: "")
            }

            override fun onError(code: String) {
                view.cancelEntrustResult(false, position, code)
            }
        },state,view.getEntrustId())
    }

    fun cancelAllEntrust(state: RequestState = RequestState.STATE_DIALOG){
        module.cancelAllEntrust(object : OnBaseDataListener<BaseResponse>{
            override fun onNewData(data: BaseResponse) {
                view.cancelTotalResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                view.cancelTotalResult(false, code)
            }
        },state,view.getCancelIdList())
    }
}
