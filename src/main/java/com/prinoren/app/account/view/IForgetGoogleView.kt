/*
 * View contract for recovering a Google code using the account, phone, email and Google codes, a
 * key and a password.
 */
package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface IForgetGoogleView: BaseView {
    fun getAccount(): String
    fun getPhoneCode(): String
    fun getEmailCode(): String
    fun getGoogleCode(): String
    fun getGoogleKey(): String
    fun getPassword(): String

    fun operateResult(isSuccess: Boolean, msg: String)
}
