package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface IDealPasswordView: BaseView {

    val checkCode: String   //验证码
    val password: String    //密码
    /**
     * A String here, unlike the Int accountType in IBindVerifyView.
     */
    val accountType: String //类型

    fun operateResult(isSuccess: Boolean, msg: String)
}
