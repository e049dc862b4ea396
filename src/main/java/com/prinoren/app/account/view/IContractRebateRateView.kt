package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface IContractRebateRateView: BaseView {
    val inviteId: String
    /**
     * Both inviteId and friendRate are Strings, not numeric types.
     */
    val friendRate: String

    fun changeResult(isSuccess: Boolean, msg: String)
}
