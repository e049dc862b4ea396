/*
 * Supplies paging as strings, with page size defaulting to "20", and receives flash-exchange
 * records or a failure message.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.FlashRecordResponse

/**
 * 闪兑记录
 */
interface IFlashRecordView : BaseView {
    fun getFlashRecordSuccess(response: FlashRecordResponse)
    fun getFlashRecordFailure(msg: String)
    fun getPageSize(): String {
        return "20"
    }

    /**
     * 页码
     */
    fun getPageIndex(): String
}
