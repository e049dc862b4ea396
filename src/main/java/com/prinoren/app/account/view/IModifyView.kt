/*
 * View contract for modifying an account by type with a new code.
 */
package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface IModifyView: BaseView {

    fun getAccount(): String
    fun getAccountType(): String
    fun getNewCode(): String

    fun operateResult(isSuccess: Boolean, msg: String)
}
