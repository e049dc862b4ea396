/*
 * Declares callbacks for loading financial product details and for a reservation attempt, plus the
 * project id, lock day and hand values an implementer supplies.
 */
package com.prinoren.app.financial.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.financial.response.FinancialDetailResponse

interface IFinancialDetailView : BaseView {
    fun getFinancialDetailSuccess(response: FinancialDetailResponse)
    fun getFinancialDetailFailure(msg: String)
    fun reserveResult(isSuccess: Boolean, msg: String)
    /**
     * The backtick-quoted names compile to ordinary getProjectId, getLockDay and getHand methods.
     */
    fun `getProjectId`(): String
    fun `getLockDay`(): String
    fun `getHand`(): String
}
