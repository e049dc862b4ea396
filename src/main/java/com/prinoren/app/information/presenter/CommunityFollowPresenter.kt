/*
 * Sends a follow request for the user id the view supplies; the response goes to getFollowSuccess
 * and the error code to getFollowFailure.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.CommunityModule
import com.prinoren.app.information.response.FollowResponse
import com.prinoren.app.information.view.IFollowView

class CommunityFollowPresenter(val view: IFollowView) {
    /**
     * Built at construction, so view.obtainActivity() must already return an activity when the
     * presenter is created.
     */
    private val module: CommunityModule = CommunityModule(view.obtainActivity())

    /**
     * 关注用户
     */
    fun follow(state: RequestState = RequestState.STATE_DIALOG) {
        module.follow(object : OnBaseDataListener<FollowResponse> {
            override fun onNewData(data: FollowResponse) {
                view.getFollowSuccess(data)
            }

            override fun onError(code: String) { view.getFollowFailure(code) }
        }, state, view.getFollowUserId())
    }
}
