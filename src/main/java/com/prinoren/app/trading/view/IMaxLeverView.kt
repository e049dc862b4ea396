/*
 * Only the symbol goes in; the view receives the parsed bracket response or a failure message.
 */
package com.prinoren.app.trading.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.trading.entity.LeverResponse

/** A symbol's leverage brackets (MaxLeverPresenter). */
interface IMaxLeverView : BaseView {
    fun getSymbol(): String
    fun getLeverSuccess(response: LeverResponse)
    fun getLeverFailure(msg: String)
}
