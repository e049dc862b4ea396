package com.prinoren.app.account.view

import com.prinoren.app.account.entity.LoginResponse
import com.prinoren.app.base.BaseView

interface ILoginView: BaseView {

    val chooseCountries: String
    val emailAndPhone: String
    val password: String
    val loginType: String
    val googleCode: String
    /**
     * A Boolean flag kept separate from the String loginType, and implementers supply both values.
     */
    val isEmailPhone: Boolean
    val phoneCode: String   //短信验证码
    val emailCode: String   //邮箱验证码

    fun loginSuccess(response: LoginResponse)
    fun loginFailure(msg: String)

}
