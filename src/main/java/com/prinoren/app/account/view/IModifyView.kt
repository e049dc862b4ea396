package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface IModifyView: BaseView {

    val account: String
    val accountType: String
    /**
     * accountType is a String here, and operateResult reports success and a message.
     */
    val newCode: String

    fun operateResult(isSuccess: Boolean, msg: String)
}
