/*
 * Balance view: getCoinId supplies the coin, and the result arrives as BigDecimal or a failure
 * message.
 */
package com.prinoren.app.otc.view

import com.prinoren.app.base.BaseView
import java.math.BigDecimal

interface ISingleBalanceView : BaseView {
    fun getCoinId(): String

    fun getBalanceFailure(msg: String)

    fun getBalanceSuccess(balance: BigDecimal)
}
