/*
 * View contract for checking an account.
 */
package com.prinoren.app.account.view

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.base.BaseView

interface ICheckAccountView: BaseView {
    fun getAccount(): String
    fun getType(): String
    fun getAccountType(): Int

    /**
     * Success receives the whole BaseResponse, while failure receives only a message.
     */
    fun checkAccountSuccess(response: BaseResponse)
    fun checkAccountFailure(msg: String)
}
