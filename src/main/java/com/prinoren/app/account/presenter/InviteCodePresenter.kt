/*
 * Fetches one page of invite codes: getInviteCodeList reads page number and page size from the
 * view at call time. It passes them to its own InvitationModule instance, separate from the one
 * InvitationPresenter creates.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.entity.InviteCodeResponse
import com.prinoren.app.account.module.InvitationModule
import com.prinoren.app.account.view.IInviteCodeView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class InviteCodePresenter(val view: IInviteCodeView) {
    private val module = InvitationModule(view.obtainActivity())

    /**
     * The presenter keeps no paging state, so the view must advance its own page number between
     * calls.
     */
    fun getInviteCodeList(state: RequestState = RequestState.STATE_REFRESH) {
        module.getInviteList(object : OnBaseDataListener<InviteCodeResponse> {
            override fun onError(code: String) {
                view.getInviteCodeListFailure(code)
            }

            override fun onNewData(data: InviteCodeResponse) {
                view.getInviteCodeListSuccess(data)
            }

        }, state, view.getPageNo(), view.getPageSize())
    }
}
