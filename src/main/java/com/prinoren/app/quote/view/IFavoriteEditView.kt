/*
 * Supplies an edit type and a list of market ids, then shows the edit result.
 */
package com.prinoren.app.quote.view

import com.prinoren.app.base.BaseView

interface IFavoriteEditView : BaseView {
    val type : String
    val marketIdList: List<Int>
    fun editResult(isSuccess : Boolean, msg: String)
}
