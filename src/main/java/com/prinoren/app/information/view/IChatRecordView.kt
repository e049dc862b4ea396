/*
 * Chat-record contract: supplies a search term, contact id and last id, and receives a MsgBean or
 * a failure message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.chat.entity.MsgBean

interface IChatRecordView : BaseView {
    fun getSearch(): String
    fun getContactId(): String
    fun getLastId(): String
    fun getChatRecordFailure(msg: String)
    fun getChatRecordSuccess(chatRecordResponse: MsgBean)
}
