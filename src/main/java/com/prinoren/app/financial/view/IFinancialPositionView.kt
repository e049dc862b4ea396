/*
 * Declares callbacks for loading position lists, with overridable defaults for request parameters.
 */
package com.prinoren.app.financial.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.financial.response.PositionDetailResponse

interface IFinancialPositionView : BaseView {
    fun getPositionListSuccess(response: PositionDetailResponse)
    fun getPositionListFailure(msg: String)

    /**
     * These defaults request page one with ten USDT entries unless an implementer overrides them.
     */
    fun getPageSize() = "10"
    fun getPageNo() = "1"
    fun getCoinName() = "USDT"

    /**
     * The empty default lets views that never redeem skip implementing it.
     */
    fun redeemResult(isSuccess: Boolean, msg: String) {

    }

    fun getOrderId() = ""
}
