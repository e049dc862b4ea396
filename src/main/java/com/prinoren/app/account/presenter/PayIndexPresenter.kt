/*
 * Loads a paged payment index and its record list through PayIndexModule and hands the results to
 * an IPayIndexView. It sits in the account presenter package but uses the assets module, entity
 * and view types.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.assets.entity.PayIndexRecordResponse
import com.prinoren.app.assets.entity.PayIndexResponse
import com.prinoren.app.assets.module.PayIndexModule
import com.prinoren.app.assets.view.IPayIndexView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class PayIndexPresenter(private val view: IPayIndexView) {
    private val module = PayIndexModule(view.obtainActivity())

    /**
     * Sends page size, then page number, both read from the view at call time. Failures reach
     * getPayIndexFailure.
     */
    fun getPayIndex(state: RequestState = RequestState.STATE_DIALOG) {
        module.getPayIndex(object : OnBaseDataListener<PayIndexResponse> {
            override fun onNewData(data: PayIndexResponse) {
                view.getPayIndexSuccess(data)
            }

            override fun onError(code: String) {
                view.getPayIndexFailure(code)
            }
        }, state, view.getPageSize(), view.getPageNum())
    }

    /**
     * Sends only the page size, with no page number.
     */
    fun getIndexRecord(state: RequestState = RequestState.STATE_REFRESH) {
        module.getIndexRecord(object : OnBaseDataListener<PayIndexRecordResponse> {
            override fun onNewData(data: PayIndexRecordResponse) {
                view.getIndexPayRecordSuccess(data)
            }

            // Errors are dropped here, so the view is never told that the record request failed.
            override fun onError(code: String) {
            }
        }, state, view.getPageSize())
    }
}
