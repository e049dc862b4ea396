/*
 * View contract for checking a login password.
 */
package com.prinoren.app.account.view

import com.prinoren.app.account.entity.CheckAccountResponse
import com.prinoren.app.base.BaseView

interface ICheckLoginPasswordView: BaseView{
    fun getAccount(): String
    fun getPassword(): String

    fun checkAccountSuccess(response: CheckAccountResponse)
    /**
     * Failure carries an Int code alongside the message, unlike most views here, which receive
     * only a string.
     */
    fun checkAccountFailure(code: Int,msg: String)
}
