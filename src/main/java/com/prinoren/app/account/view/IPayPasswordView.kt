/*
 * View contract for setting a pay password with SMS, email and Google codes.
 */
package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface IPayPasswordView: BaseView {

    fun getPayPassword(): String  //支付密码
    fun getSmsCode(): String      //短信验证码
    fun getEmailCode(): String    //邮箱验证码
    fun getGoogleCode(): String   //google验证码

    fun result(isSuccess: Boolean, msg: String)
}
