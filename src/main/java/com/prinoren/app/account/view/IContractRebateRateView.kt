/*
 * View contract that supplies an invite id and friend rate to change a rate, then receives the
 * outcome.
 */
package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface IContractRebateRateView: BaseView {
    fun getInviteId(): String
    fun getFriendRate(): String

    fun changeResult(isSuccess: Boolean, msg: String)
}
