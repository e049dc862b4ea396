/*
 * View contract for updating a code's default state, with a nullable result message.
 */
package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface IUpdateDefaultView: BaseView {

    fun getCodeId(): String

    fun updateResult(isSuccess: Boolean, msg: String?)
}
