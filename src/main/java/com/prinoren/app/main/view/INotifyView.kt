/*
 * Supplies notice id, page number, page size and read type as strings, and receives a
 * NoticeResponse or a failure message. The companion holds Int codes for unread and all messages.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.NoticeResponse

/**
 * 公告
 */
interface INotifyView : BaseView {
    companion object {
        const val NOTIFY_NEW = 1 //未读消息
        const val NOTIFY_TOTAL = 2 //全部消息
    }

    fun getNotifyListSuccess(response: NoticeResponse)
    fun getNotifyListFailure(msg: String)
    fun getNotifyId(): String
    fun getPageSize(): String

    fun getPageNo(): String
    fun hasReadType(): String
}
