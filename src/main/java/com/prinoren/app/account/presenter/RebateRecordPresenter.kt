/*
 * Requests a page of rebate records through InvitationModule and passes the RebateResponse or
 * error code to the view. Unlike the other presenters here, view is a public val, so code outside
 * the class can reach it.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.entity.RebateResponse
import com.prinoren.app.account.module.InvitationModule
import com.prinoren.app.account.view.IRebateRecordView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class RebateRecordPresenter(val view: IRebateRecordView) {
    private val module = InvitationModule(view.obtainActivity())

    /**
     * Page index comes before page size in the argument list, the reverse of PayIndexPresenter and
     * PayRecordPresenter. Reordering the getters would send the paging values swapped.
     */
    fun getRebateRecord(state: RequestState = RequestState.STATE_DIALOG) {
        module.getRebateRecord(object : OnBaseDataListener<RebateResponse> {
            override fun onNewData(data: RebateResponse) {
                view.getRebateRecordSuccess(data)
            }

            override fun onError(code: String) {
                view.getRebateRecordFailure(code)
            }

        }, state, view.getPageIndex(), view.getPageSize(), view.getType())
    }
}
