package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface IForgetGoogleView: BaseView {
    val account: String
    val phoneCode: String
    val emailCode: String
    val googleCode: String
    val googleKey: String
    val password: String

    /**
     * All codes, the key and the password share one Boolean result callback.
     */
    fun operateResult(isSuccess: Boolean, msg: String)
}
