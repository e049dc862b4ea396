package com.prinoren.app.account.view

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.base.BaseView

interface ICheckAccountView: BaseView {
    val account: String
    val type: String
    val accountType: Int

    /**
     * Success gets the whole BaseResponse, while failure gets only a message string.
     */
    fun checkAccountSuccess(response: BaseResponse)
    fun checkAccountFailure(msg: String)
}
