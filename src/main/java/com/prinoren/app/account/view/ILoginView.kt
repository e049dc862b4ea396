/*
 * View contract for login. It supplies the country, account, password, login type and up to three
 * verification codes, then receives a LoginResponse or a failure message.
 */
package com.prinoren.app.account.view

import com.prinoren.app.account.entity.LoginResponse
import com.prinoren.app.base.BaseView

interface ILoginView: BaseView {

    fun getChooseCountries(): String
    fun getEmailAndPhone(): String
    fun getPassword(): String
    fun getLoginType(): String
    fun getGoogleCode(): String
    /**
     * A Boolean that, unlike the String-typed getters here, is returned as a plain flag.
     */
    fun isEmailPhone(): Boolean
    fun getPhoneCode(): String   //短信验证码
    fun getEmailCode(): String   //邮箱验证码

    fun loginSuccess(response: LoginResponse)
    fun loginFailure(msg: String)

}
