/*
 * Requests a page of receive records through ReceiveRecordModule, using the page index, page size
 * and activity flag from the view, and hands back either the response or the error code.
 */
package com.prinoren.app.gift.presenter

import com.prinoren.app.gift.entity.ReceiveRecordResponse
import com.prinoren.app.gift.module.ReceiveRecordModule
import com.prinoren.app.gift.view.IReceiveRecordView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ReceiveRecordPresenter(private val view: IReceiveRecordView) {

    private val module: ReceiveRecordModule = ReceiveRecordModule(view.obtainActivity())

    /**
     * The presenter keeps no page counter, so the page requested is whatever getPageIndex returns
     * at call time.
     */
    fun getReceiveRecord(state: RequestState = RequestState.STATE_DIALOG) {
        module.getReceiveRecord(object : OnBaseDataListener<ReceiveRecordResponse> {
            override fun onNewData(data: ReceiveRecordResponse) {
                view.getReceiveRecordSuccess(data)
            }

            override fun onError(code: String) {
                view.getReceiveRecordFailure(code)
            }
        }, state, view.getPageIndex(), view.getPageSize(), view.getIsActivity())
    }

}
