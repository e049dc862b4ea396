/*
 * View contract for setting a deal password from a check code, password and account type.
 */
package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface IDealPasswordView: BaseView {

    fun getCheckCode(): String   //验证码
    fun getPassword(): String    //密码
    fun getAccountType(): String //类型

    fun operateResult(isSuccess: Boolean, msg: String)
}
