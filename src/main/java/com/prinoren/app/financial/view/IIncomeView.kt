/*
 * Declares the success and failure callbacks for income details, and the finance id to request.
 */
package com.prinoren.app.financial.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.financial.response.IncomeDetailResponse

interface IIncomeView : BaseView {
    fun getIncomeDetailSuccess(response: IncomeDetailResponse)
    fun getIncomeDetailFailure(msg: String)

    fun getFinanceId(): String
}
