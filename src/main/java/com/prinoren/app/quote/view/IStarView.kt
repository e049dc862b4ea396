/*
 * Supplies one market id as text and shows collect or cancel results.
 */
package com.prinoren.app.quote.view

import com.prinoren.app.base.BaseView

interface IStarView : BaseView {
    fun getMarketId(): String
    fun operateResult(isSuccess : Boolean, msg: String)
}
