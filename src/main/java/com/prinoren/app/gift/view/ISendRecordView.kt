/*
 * Send-record list contract: page index, page size and process flag default to "1", "2" and "1",
 * the activity flag must be supplied, and callbacks take the response or a failure.
 */
package com.prinoren.app.gift.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.gift.entity.SendRecordResponse

interface ISendRecordView : BaseView {
    fun getPageIndex(): String {
        return "1"
    }
    fun getPageSize(): String {
        return "2"
    }
    fun isProcess():String{
        return "1"
    }
    fun getIsActivity(): String
    fun getSendRecordFailure(msg: String)
    fun getSendRecordSuccess(response: SendRecordResponse)
}
