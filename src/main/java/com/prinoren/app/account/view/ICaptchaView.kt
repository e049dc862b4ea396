/*
 * View contract that supplies captcha condition, validation and account data, then receives a
 * single captcha result.
 */
package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface ICaptchaView: BaseView {

    fun getCondition(): String
    fun getValidate(): String
    fun getCodeAccount(): String
    fun getCodeUserType(): String

    fun captchaResult(isSuccess: Boolean, msg: String)
}
