/*
 * The view supplies the symbol and new leverage as strings and gets back only success and a
 * message.
 */
package com.prinoren.app.trading.view

import com.prinoren.app.base.BaseView

/** Changing a symbol's leverage (LeverPresenter). */
interface ILeverView : BaseView {
    fun getSymbol(): String
    fun getLeverage(): String
    fun changeLeverResult(isSuccess: Boolean, msg: String)
}
