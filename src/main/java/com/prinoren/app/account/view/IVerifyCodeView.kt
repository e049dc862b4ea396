package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface IVerifyCodeView: BaseView {
    val phoneCode: String
    val emailCode: String
    val googleCode: String

    /**
     * VerifyCodePresenter passes an empty string here when the response message is null.
     */
    fun verifyResult(isSuccess: Boolean, msg: String)
}
