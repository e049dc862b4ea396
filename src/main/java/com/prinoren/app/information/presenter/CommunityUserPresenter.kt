/*
 * Fetches a community user's data and reports the result through the view's success or failure
 * callback. The module is created once, from the view's activity, when the presenter is
 * constructed. The community id is read from the view each time getCommunityUser runs, so the view
 * must have it set before the call.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.CommunityUserModule
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.information.view.ICommunityUserView

class CommunityUserPresenter constructor(private val view: ICommunityUserView) {

    private val module = CommunityUserModule(view.obtainActivity())

    fun getCommunityUser(state: RequestState = RequestState.STATE_DIALOG) {
        module.getCommunityUser(object : OnBaseDataListener<CommunityUserResponse> {
            override fun onError(code: String) {
                view.getCommunityUserFailure(code)
            }

            override fun onNewData(data: CommunityUserResponse) {
                view.getCommunityUserSuccess(data)
            }
        }, state, view.getCommunityId())
    }
}
