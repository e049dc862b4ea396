/*
 * Balance screen contract: two string getters give the query inputs, and a success or failure
 * callback reports the result.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.BalanceResponse
import com.prinoren.app.base.BaseView

interface IAccountBalanceView : BaseView {
    fun getCoinName(): String
    fun getAccountType(): String
    fun getBalanceSuccess(balanceResponse: BalanceResponse)
    fun getBalanceFailure(msg: String)
}
