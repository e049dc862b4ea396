/*
 * Loads invitation screen data over one InvitationModule. getInviteDefault fetches the default
 * invite data and getRebateRule fetches the rebate rules. Each forwards its response or its error
 * code to its own pair of view callbacks.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.entity.InviteDefaultResponse
import com.prinoren.app.account.entity.RebateRuleResponse
import com.prinoren.app.account.module.InvitationModule
import com.prinoren.app.account.view.IInvitationView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class InvitationPresenter(val view: IInvitationView) {
    private val module = InvitationModule(view.obtainActivity())

    /**
     * Defaults to STATE_DIALOG and sends no view data.
     */
    fun getInviteDefault(state: RequestState = RequestState.STATE_DIALOG) {
        module.getInviteDefault(object : OnBaseDataListener<InviteDefaultResponse> {
            override fun onError(code: String) {
                view.getInviteDefaultFailure(code)
            }

            override fun onNewData(data: InviteDefaultResponse) {
                view.getInviteDefaultSuccess(data)
            }
        }, state)
    }

    /**
     * Unlike getInviteDefault, this defaults to STATE_REFRESH rather than STATE_DIALOG.
     */
    fun getRebateRule(state: RequestState = RequestState.STATE_REFRESH) {
        module.getRebateRule(object : OnBaseDataListener<RebateRuleResponse> {
            override fun onError(code: String) {
                view.getRebateRuleFailure(code)
            }

            override fun onNewData(data: RebateRuleResponse) {
                view.getRebateRuleSuccess(data)
            }
        }, state)
    }
}
