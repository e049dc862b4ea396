/*
 * Searches users by keyword, one page at a time, and passes the response or the error code to the
 * view.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.SearchUserModule
import com.prinoren.app.information.response.CommunitySearchUserResponse
import com.prinoren.app.information.view.ISearchUserView

class SearchUserPresenter constructor(private val view: ISearchUserView) {


    private val module = SearchUserModule(view.obtainActivity())

    /**
     * Defaults to STATE_REFRESH rather than STATE_DIALOG. The keyword and page index come from the
     * view at call time, so the view's page index must be advanced before each call to get the
     * next page.
     */
    fun searchUser(state: RequestState = RequestState.STATE_REFRESH) {
        module.searchUser(object : OnBaseDataListener<CommunitySearchUserResponse> {
            override fun onError(code: String) {
                view.getUserFailure(code)
            }

            override fun onNewData(data: CommunitySearchUserResponse) {
                view.getUserSuccess(data)
            }
        }, state, view.getKeyWord(), view.getPageIndex())
    }
}
