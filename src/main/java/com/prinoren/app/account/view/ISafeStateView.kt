package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface ISafeStateView: BaseView {

    val phoneCode: String   //短信验证码
    val emailCode: String
    val googleCode: String
    val checkType: String
    /**
     * checkType and status are Strings, and the result arrives through operateResult.
     */
    val status: String

    fun operateResult(isSuccess: Boolean, msg: String)
}
