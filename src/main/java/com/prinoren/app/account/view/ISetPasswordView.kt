/*
 * View contract that supplies a password and reports success with no payload.
 */
package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface ISetPasswordView: BaseView {

    fun getPassword(): String
    fun setPasswordSuccess()
    fun failure(msg: String)


}
