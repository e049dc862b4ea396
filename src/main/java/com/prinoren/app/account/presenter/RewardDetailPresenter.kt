/*
 * Loads reward details for one code id through InvitationModule.getRebateDetailById. It passes the
 * RewardDetailResponse or the error code to an IInviteDetailView.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.entity.RewardDetailResponse
import com.prinoren.app.account.module.InvitationModule
import com.prinoren.app.account.view.IInviteDetailView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class RewardDetailPresenter(private val view: IInviteDetailView) {
    private val module = InvitationModule(view.obtainActivity())

    /**
     * The code id comes first, followed by page number and then page size, so paging applies
     * within that code id.
     */
    fun getRewardDetail(state: RequestState = RequestState.STATE_DIALOG) {
        module.getRebateDetailById(object : OnBaseDataListener<RewardDetailResponse> {
            override fun onNewData(data: RewardDetailResponse) {
                view.getRewardDetailSuccess(data)
            }

            override fun onError(code: String) {
                view.getRewardDetailFailure(code)
            }

        }, state, view.getCodeId(), view.getPageNum(), view.getPageSize())
    }
}
