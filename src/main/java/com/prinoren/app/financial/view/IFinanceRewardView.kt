/*
 * Declares success and failure callbacks for loading rewards, plus the finance id used.
 */
package com.prinoren.app.financial.view

import com.prinoren.app.base.BaseView

interface IFinanceRewardView : BaseView {
    fun getRewardSuccess(response: FinanceRewardResponse)
    fun getRewardFailure(msg: String)

    fun getFinanceId(): String
}
