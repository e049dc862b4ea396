/*
 * One view interface serves current orders, the order record and cancelling, both single and
 * batch. Paging defaults to page "1" of size "20" and currentType to an empty string unless a
 * screen overrides them.
 */
package com.prinoren.app.trading.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.trading.entity.EntrustRecordResponse
import com.prinoren.app.trading.entity.EntrustResponse

/** Spot orders: current ones, the record, and cancelling (TradeEntrustPresenter). */
interface ITradeEntrustView : BaseView {
    fun getMarketId(): String
    fun getType(): String
    fun getStatus(): String
    fun getBeginDate(): String
    fun getEndDate(): String
    fun getEntrustId(): String
    fun getCancelIdList(): List<Long>
    fun getCurrentType(): String = ""
    fun getPageIndex(): String = "1"
    fun getPageSize(): String = "20"
    /**
     * Empty default bodies, so a screen that only shows the record need not implement the
     * current-order callbacks.
     */
    fun getCurrentEntrustSuccess(response: EntrustResponse) {}
    fun getCurrentEntrustFailure(msg: String) {}
    fun getEntrustRecordSuccess(response: EntrustRecordResponse)
    fun getEntrustRecordFailure(msg: String)
    fun cancelEntrustResult(isSuccess: Boolean, position: Int, msg: String)
    fun cancelTotalResult(isSuccess: Boolean, msg: String)
}
