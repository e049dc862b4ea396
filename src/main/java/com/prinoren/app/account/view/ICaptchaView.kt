package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface ICaptchaView: BaseView {

    val condition: String
    val validate: String
    val codeAccount: String
    val codeUserType: String

    /**
     * Reports the captcha outcome as a Boolean flag plus a message.
     */
    fun captchaResult(isSuccess: Boolean, msg: String)
}
