/*
 * Declares result callbacks for three record lists (deals, redemptions and income), plus the page
 * size and page number, which implementers must supply as strings.
 */
package com.prinoren.app.financial.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.financial.response.FinancialDealListResponse
import com.prinoren.app.financial.response.FinancialIncomeResponse
import com.prinoren.app.financial.response.FinancialRedeemResponse

interface IFinancialRecordView : BaseView {
    fun getFinancialDealListSuccess(listResponse: FinancialDealListResponse)
    fun getFinancialRedeemListSuccess(response: FinancialRedeemResponse)
    fun getFinancialIncomeListSuccess(response: FinancialIncomeResponse)
    /**
     * All three list requests share this single failure callback, so it receives only the message.
     */
    fun failure(msg: String)

    fun getPageSize(): String
    fun getPageNo(): String
}
