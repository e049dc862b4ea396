package com.prinoren.app.account.view

import com.prinoren.app.account.entity.LoginResponse
import com.prinoren.app.base.BaseView

interface IRegisterView: BaseView {
    val codeType: String
    val emailAndPhone: String
    val verifyCode: String
    val password: String
    val repeatPassword: String
    val inviteCode: String

    fun registerSuccess(response: LoginResponse)
    fun registerFailure(msg: String)

    /**
     * Reports only a flag and message, unlike registerSuccess, which gets a LoginResponse.
     */
    fun forgetPasswordResult(isSuccess: Boolean, msg: String)
}
