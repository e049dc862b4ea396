/*
 * View contract for changing a security setting using three codes, a check type and a status.
 */
package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface ISafeStateView: BaseView {

    fun getPhoneCode(): String   //短信验证码
    fun getEmailCode(): String
    fun getGoogleCode(): String
    fun getCheckType(): String
    fun getStatus(): String

    fun operateResult(isSuccess: Boolean, msg: String)
}
