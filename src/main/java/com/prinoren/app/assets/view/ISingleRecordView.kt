/*
 * Single-record contract: the coin id and paging getters drive the query; its failure callback is
 * named plainly failure rather than following the success name.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.RecordResponse
import com.prinoren.app.base.BaseView

interface ISingleRecordView : BaseView {
    fun getCoinId(): String
    fun getPageIndex(): String
    fun getPageSize(): String
    fun getWithdrawOrDepositRecordSuccess(recordResponse: RecordResponse)
    fun failure(msg: String)
}
