/*
 * Supplies market ids for the request and shows the outcome of the operation.
 */
package com.prinoren.app.quote.view

import com.prinoren.app.base.BaseView

interface IDefaultMarketView: BaseView {
    fun operateResult(isSuccess : Boolean, msg: String)
    fun getMarketList() : List<Int>
}
