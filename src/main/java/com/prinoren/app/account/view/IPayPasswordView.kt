package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

/**
 * The password and all three codes are Strings sharing one result callback.
 */
interface IPayPasswordView: BaseView {

    val payPassword: String  //支付密码
    val smsCode: String      //短信验证码
    val emailCode: String    //邮箱验证码
    val googleCode: String   //google验证码

    fun result(isSuccess: Boolean, msg: String)
}
