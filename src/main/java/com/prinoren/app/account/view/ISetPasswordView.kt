package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface ISetPasswordView: BaseView {

    val password: String
    /**
     * Success carries no data, while failure passes a message string.
     */
    fun setPasswordSuccess()
    fun failure(msg: String)


}
