package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface ICheckCodeView: BaseView {

    val account: String
    val code: String
    /**
     * An Int, as in IBindVerifyView, and the result comes back through one callback.
     */
    val accountType: Int

    fun checkCodeResult(isSuccess: Boolean, msg: String)
}
