/*
 * View contract for invitation defaults and rebate rules.
 */
package com.prinoren.app.account.view

import com.prinoren.app.account.entity.InviteDefaultResponse
import com.prinoren.app.account.entity.RebateRuleResponse
import com.prinoren.app.base.BaseView

interface IInvitationView: BaseView {

    fun getInviteDefaultSuccess(response: InviteDefaultResponse)
    fun getInviteDefaultFailure(msg: String)

    /**
     * The rebate-rule callbacks have empty default bodies, so implementers only override them when
     * they request rules.
     */
    fun getRebateRuleSuccess(response: RebateRuleResponse){} //获取规则信息
    fun getRebateRuleFailure(msg: String){}
}
