/*
 * Runs a post search with CommunitySearchModule, sending the view's search text and size and
 * returning the response or error code to the view.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.CommunitySearchModule
import com.prinoren.app.information.response.CommunitySearchResponse
import com.prinoren.app.information.view.ICommunitySearchView

class CommunitySearchPresenter(private val view: ICommunitySearchView) {
    private val module: CommunitySearchModule = CommunitySearchModule(view.obtainActivity())

    /**
     * 贴子搜索
     */
    fun communitySearch(state: RequestState = RequestState.STATE_REFRESH) {
        // Defaults to STATE_REFRESH rather than STATE_DIALOG as most presenters here do, and
        // getSearchText() and getSize() are read on each call.
        module.communitySearch(object : OnBaseDataListener<CommunitySearchResponse> {
            override fun onNewData(data: CommunitySearchResponse) {
                view.communitySearchSuccess(data)
            }

            override fun onError(code: String) {
                view.communitySearchFailure(code)
            }
        }, state, view.getSearchText(), view.getSize())
    }
}
