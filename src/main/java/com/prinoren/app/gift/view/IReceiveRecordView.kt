/*
 * Receive-record list contract: page index and size default to "1" and "2", the activity flag must
 * be supplied, and callbacks take the response or a failure.
 */
package com.prinoren.app.gift.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.gift.entity.ReceiveRecordResponse

interface IReceiveRecordView : BaseView {
    fun getPageIndex(): String {
        return "1"
    }
    fun getPageSize(): String {
        return "2"
    }
    fun getIsActivity(): String
    fun getReceiveRecordFailure(msg: String)
    fun getReceiveRecordSuccess(response: ReceiveRecordResponse)
}
