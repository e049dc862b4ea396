/*
 * Supplies a from value plus page number and page size, all as strings, to load Prezzie records,
 * then receives the response or a failure.
 */
package com.prinoren.app.chat.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.chat.entity.PrezzieRecordResponse

/**
 * @Description: 礼物记录
 */
interface IPrezzieRecordView: BaseView {

    fun getFrom(): String

    fun getPageNum(): String

    fun getPageSize(): String

    fun getPrezzieRecordFailure(msg: String)

    fun getPrezzieRecordSuccess(response: PrezzieRecordResponse)
}
