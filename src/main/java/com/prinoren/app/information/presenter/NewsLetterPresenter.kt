/*
 * Loads a page of quick news and forwards the response, or the error code, to the view's
 * callbacks.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.NewsLetterModule
import com.prinoren.app.information.response.QuickNewsResponse
import com.prinoren.app.information.view.INewsLetterView

class NewsLetterPresenter constructor(private val view: INewsLetterView) {

    private val module = NewsLetterModule(view.obtainActivity())

    /**
     * The tag id, page index, page size, last id and key are all taken from the view, in that
     * order, when this runs. The view must therefore hold the paging state for the next request
     * before this is called.
     */
    fun getNews(state: RequestState = RequestState.STATE_DIALOG) {
        module.getQuickNews(object : OnBaseDataListener<QuickNewsResponse> {
            override fun onError(code: String) {
                view.getNewsFailure(code)
            }

            override fun onNewData(data: QuickNewsResponse) {
                view.getNewsSuccess(data)
            }
        }, state, view.getTagId(), view.getPageIndex(), view.getPageSize(), view.getLastId(), view.getKey())
    }
}
