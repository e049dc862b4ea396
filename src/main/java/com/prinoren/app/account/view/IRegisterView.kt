/*
 * View contract shared by registration and forgot-password flows.
 */
package com.prinoren.app.account.view

import com.prinoren.app.account.entity.LoginResponse
import com.prinoren.app.base.BaseView

interface IRegisterView: BaseView {
    fun getCodeType(): String
    fun getEmailAndPhone(): String
    fun getVerifyCode(): String
    fun getPassword(): String
    fun getRepeatPassword(): String
    fun getInviteCode(): String

    /**
     * Registration success yields a LoginResponse, while the forgot-password flow reports only a
     * flag and message.
     */
    fun registerSuccess(response: LoginResponse)
    fun registerFailure(msg: String)

    fun forgetPasswordResult(isSuccess: Boolean, msg: String)
}
