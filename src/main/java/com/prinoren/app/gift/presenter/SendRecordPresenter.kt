/*
 * Loads a page of send records through SendRecordModule, using the view's page index, page size,
 * process flag and activity flag, and reports back either the response or the error code.
 */
package com.prinoren.app.gift.presenter

import com.prinoren.app.gift.entity.SendRecordResponse
import com.prinoren.app.gift.module.SendRecordModule
import com.prinoren.app.gift.view.ISendRecordView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class SendRecordPresenter(private val view: ISendRecordView) {

    private val module: SendRecordModule = SendRecordModule(view.obtainActivity())

    /**
     * Defaults to STATE_REFRESH, unlike the other gift presenters here, which default to
     * STATE_DIALOG.
     */
    fun getSendRecord(state: RequestState = RequestState.STATE_REFRESH) {
        module.getSendRecord(object : OnBaseDataListener<SendRecordResponse> {
            override fun onNewData(data: SendRecordResponse) {
                view.getSendRecordSuccess(data)
            }

            override fun onError(code: String) {
                view.getSendRecordFailure(code)
            }
        }, state, view.getPageIndex(), view.getPageSize(), view.isProcess(), view.getIsActivity())
    }

}
