/*
 * Fetches historical entrust records filtered by the values the view supplies and reports the
 * parsed response or the error code back to the view.
 */
package com.prinoren.app.trading.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.entity.HistoryTransactionResponse
import com.prinoren.app.trading.module.EntrustRecordModule
import com.prinoren.app.trading.view.IEntrustView

/**
 *  description :委托记录的presenter，M层用于数据的请求
 */
class EntrustRecordPresenter (val view: IEntrustView){

    /**
     * Built from the view's activity when the presenter is created, so the view must be able to
     * supply it by then.
     */
    private val module: EntrustRecordModule=EntrustRecordModule(view.obtainActivity())

    /**
     * Seven filter and paging values are read from the view when the call is made: begin and end
     * dates, market id, type, page index, page size and status. Paging through pages means
     * changing the view's page index before each call.
     */
    fun getHistoryTransaction(state: RequestState = RequestState.STATE_REFRESH){
        module.getHistoryTransaction(object : OnBaseDataListener<HistoryTransactionResponse>{
            override fun onNewData(data: HistoryTransactionResponse) {
                view.getHistoryTransactionSuccess(data)
            }

            override fun onError(code: String) {
                view.getHistoryTransactionFailure(code)
            }

        },state,view.getBeginDate(),view.getEndDate(),view.getMarketId(),view.getType(),view.getPageIndex(),view.getPageSize(),view.getStatus())
    }
}
