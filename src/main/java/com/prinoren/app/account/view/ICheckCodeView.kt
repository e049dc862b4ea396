/*
 * View contract that submits an account and code for checking, with a nullable result message.
 */
package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface ICheckCodeView: BaseView {

    fun getAccount(): String
    fun getCode(): String
    fun getAccountType(): Int

    fun checkCodeResult(isSuccess: Boolean, msg: String?)
}
