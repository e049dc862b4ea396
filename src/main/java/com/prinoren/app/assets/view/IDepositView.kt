/*
 * Deposit contract: a single coin id getter is the only input, and the result is a DepositResponse
 * or a failure message.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.DepositResponse
import com.prinoren.app.base.BaseView

interface IDepositView : BaseView {
    fun getCoinId(): String
    fun getDepositDataSuccess(depositResponse: DepositResponse)
    fun getDepositDataFailure(msg: String)
}
