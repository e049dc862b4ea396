/*
 * Fetches the detail of a single news item and hands the response, or the error code, to the view.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.QuickNewsModule
import com.prinoren.app.information.response.QuickNewsDetailResponse
import com.prinoren.app.information.view.IQuickNewsView

class QuickNewsPresenter constructor(private val view: IQuickNewsView) {

    private val module = QuickNewsModule(view.obtainActivity())

    /**
     * The news id is read from the view when this runs, and the default state is STATE_DIALOG.
     * Results reach the view through getNewsSuccess or getNewsFailure.
     */
    fun getQuickNews(state: RequestState = RequestState.STATE_DIALOG) {
        module.getNewsDetail(object : OnBaseDataListener<QuickNewsDetailResponse> {
            override fun onError(code: String) {
                view.getNewsFailure(code)
            }

            override fun onNewData(data: QuickNewsDetailResponse) {
                view.getNewsSuccess(data)
            }
        }, state, view.getNewsId())
    }
}
