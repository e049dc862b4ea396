/*
 * Requests one page of fan or follow entries for a community user and forwards the response, or
 * the error code, to the view.
 */
package com.prinoren.app.information.presenter

import android.app.Activity
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.FanOrFollowModule
import com.prinoren.app.information.response.FanOrFollowResponse
import com.prinoren.app.information.view.IFanOrFollowView

class FanOrFollowPresenter constructor(val view: IFanOrFollowView) {

    private val module = FanOrFollowModule(view.obtainActivity())

    /**
     * The type, user id, page and search text are all read from the view each time this runs. To
     * fetch another page, update the view's page value before calling again.
     */
    fun getFanOrFollowData(state: RequestState = RequestState.STATE_DIALOG) {
        module.getFanOrFollow(object : OnBaseDataListener<FanOrFollowResponse> {
            override fun onError(code: String) {
                view.getDataFailure(code)
            }

            override fun onNewData(data: FanOrFollowResponse) {
                view.getDataSuccess(data)
            }
        }, state, view.getType(), view.getCommunityUserId(), view.getPage(), view.getSearch())
    }
}
