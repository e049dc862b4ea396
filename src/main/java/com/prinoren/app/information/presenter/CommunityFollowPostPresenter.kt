/*
 * Fetches a FollowPostResponse for the topic from view.getTopicId() through CommunityModule and
 * passes it, or the error code, to the view's community post list callbacks.
 */
package com.prinoren.app.information.presenter

import android.app.Activity
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.CommunityModule
import com.prinoren.app.information.response.FollowPostResponse
import com.prinoren.app.information.view.IFollowPostView

/**
 *
 * See [IFollowPostView]
 *
 */
class CommunityFollowPostPresenter(val view: IFollowPostView, val state: RequestState) {
    /**
     * Built once from the view's activity; the state given at construction is reused for every
     * call, so using a different state requires a new presenter.
     */
    private val module = CommunityModule(view.obtainActivity())

    fun getCommunityFollowPostList() {
        module.getCommunityFollowPostList(object : OnBaseDataListener<FollowPostResponse> {
            override fun onNewData(data: FollowPostResponse) {
                view.getCommunityPostListSuccess(data)
            }

            override fun onError(code: String) {
                view.getCommunityPostListFailure(code)
            }
        }, state, view.getTopicId())
    }
}
