/*
 * Pay record contract: the type and paging getters, all strings, feed one query whose result is
 * reported through the success or failure callback.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.PayRecordResponse
import com.prinoren.app.base.BaseView

interface IPayRecordView : BaseView {

    fun getType(): String
    fun getPageNum(): String
    fun getPageSize(): String
    fun getPayRecordSuccess(payRecordResponse: PayRecordResponse)
    fun getPayRecordFailure(msg: String)
}
