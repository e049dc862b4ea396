/*
 * Every filter and paging value, dates included, is handed over as a string. The view gets back
 * either the parsed history response or a failure message.
 */
package com.prinoren.app.trading.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.trading.entity.HistoryTransactionResponse

/** Spot trade history, filtered and paged (EntrustRecordPresenter). */
interface IEntrustView : BaseView {
    fun getBeginDate(): String
    fun getEndDate(): String
    fun getMarketId(): String
    fun getType(): String
    fun getPageIndex(): String
    fun getPageSize(): String
    fun getStatus(): String
    fun getHistoryTransactionSuccess(response: HistoryTransactionResponse)
    fun getHistoryTransactionFailure(msg: String)
}
