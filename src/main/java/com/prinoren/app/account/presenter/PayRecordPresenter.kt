/*
 * Fetches one page of payment records through PayRecordModule, passing the view's type along with
 * the paging values. It hands the PayRecordResponse or the error code back to the view.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.assets.entity.PayRecordResponse
import com.prinoren.app.assets.module.PayRecordModule
import com.prinoren.app.assets.view.IPayRecordView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class PayRecordPresenter(private val view: IPayRecordView) {
    private val module = PayRecordModule(view.obtainActivity())

    /**
     * Defaults to STATE_REFRESH rather than STATE_DIALOG. Page size, page number and type are read
     * from the view at the moment of the call.
     */
    fun getPayRecord(state: RequestState = RequestState.STATE_REFRESH) {
        module.getPayRecord(object : OnBaseDataListener<PayRecordResponse> {
            override fun onNewData(data: PayRecordResponse) {
                view.getPayRecordSuccess(data)
            }

            override fun onError(code: String) {
                view.getPayRecordFailure(code)
            }
        }, state, view.getPageSize(), view.getPageNum(), view.getType())
    }

}
