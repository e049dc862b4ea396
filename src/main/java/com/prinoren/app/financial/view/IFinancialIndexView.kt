/*
 * Declares the success and failure callbacks for loading the financial product list on the index
 * screen.
 */
package com.prinoren.app.financial.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.financial.response.FinancialProductResponse

interface IFinancialIndexView : BaseView {
    fun getFinancialIndexSuccess(response: FinancialProductResponse)
    fun getFinancialIndexFailure(msg: String)
}
