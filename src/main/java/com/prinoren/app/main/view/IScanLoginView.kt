/*
 * Supplies status and token strings and receives scan-login data or a failure message. An
 * operation result arrives as a flag plus text.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.ScanLoginResponse

interface IScanLoginView : BaseView {
    fun getLoginDataSuccess(response: ScanLoginResponse)
    fun getLoginDataFailure(msg: String)
    fun getStatus(): String
    fun getToken(): String
    fun operateResult(isSuccess: Boolean, msg: String)
}
