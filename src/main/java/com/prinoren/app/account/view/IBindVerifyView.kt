package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface IBindVerifyView : BaseView {
    val account: String
    val code: String
    /**
     * An Int here, while some other views use a String type.
     */
    val accountType: Int

    fun bindVerifyResult(isSuccess: Boolean, msg: String)
}
