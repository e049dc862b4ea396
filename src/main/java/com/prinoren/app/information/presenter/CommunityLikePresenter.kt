/*
 * Sends a like request built from the view's parent id and like status, and reports the
 * LikeResponse or error code back to the view.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.CommunityModule
import com.prinoren.app.information.response.LikeResponse
import com.prinoren.app.information.view.ILikeView

class CommunityLikePresenter(val likeView: ILikeView) {
    private val module: CommunityModule = CommunityModule(likeView.obtainActivity())

    /**
     * 点赞
     */
    fun getCommunityLike(state: RequestState = RequestState.STATE_DIALOG) {
        // Both getParentId() and getLikeStatus() are read at call time, so the view must update
        // them before each call.
        module.getCommunityLike(object : OnBaseDataListener<LikeResponse> {
            override fun onNewData(data: LikeResponse) { likeView.getCommunityLikeSuccess(data) }
            override fun onError(code: String) { likeView.getCommunityLikeFailure(code) }
        }, state, likeView.getParentId(), likeView.getLikeStatus())
    }
}
