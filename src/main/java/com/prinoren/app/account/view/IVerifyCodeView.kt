/*
 * View contract fed by VerifyCodePresenter, whose msg is never null because null becomes "".
 */
package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface IVerifyCodeView: BaseView {
    fun getPhoneCode(): String
    fun getEmailCode(): String
    fun getGoogleCode(): String

    fun verifyResult(isSuccess: Boolean, msg: String)
}
