package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface IChangePasswordView : BaseView {
    val oldPassword: String
    val newPassword: String
    val emailCode: String
    val googleCode: String
    val smsCode: String
    val passwordType: String

    fun operateResult(isSuccess: Boolean, msg: String)
    /**
     * A separate callback from operateResult, so the two outcomes can be handled apart.
     */
    fun checkDealPasswordResult(isSuccess: Boolean, msg: String)
}
