/*
 * View contract for password changes, supplying old and new passwords, three kinds of verification
 * code and a password type. Two separate callbacks report the change itself and a deal-password
 * check.
 */
package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface IChangePasswordView : BaseView {
    fun getOldPassword(): String
    fun getNewPassword(): String
    fun getEmailCode(): String
    fun getGoogleCode(): String
    fun getSmsCode(): String
    fun getPasswordType(): String

    fun operateResult(isSuccess: Boolean, msg: String)
    fun checkDealPasswordResult(isSuccess: Boolean, msg: String)
}
