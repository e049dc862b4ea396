package com.prinoren.app.account.view

import com.prinoren.app.account.entity.RebateResponse
import com.prinoren.app.base.BaseView

interface IRebateRecordView: BaseView {
    val type: String
    val pageIndex: String
    /**
     * No default page size here, unlike IInviteCodeView and IInviteDetailView.
     */
    val pageSize: String

    fun getRebateRecordSuccess(response: RebateResponse)
    fun getRebateRecordFailure(msg: String)
}
