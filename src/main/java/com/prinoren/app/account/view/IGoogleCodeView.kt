/*
 * View contract for Google code setup. getGoogleCodeDataSuccess delivers the configuration, and
 * operateResult reports the later bind step that uses the account, code and key.
 */
package com.prinoren.app.account.view

import com.prinoren.app.account.entity.GoogleCodeResponse
import com.prinoren.app.base.BaseView

interface IGoogleCodeView: BaseView {

    fun getAccount(): String
    fun getGoogleCode(): String
    fun getGoogleKey(): String

    fun getGoogleCodeDataSuccess(response: GoogleCodeResponse)    //获取配置信息
    fun getGoogleCodeDataFailure(msg: String)

    fun operateResult(isSuccess: Boolean, msg: String)
}
