/*
 * Publishes a post whose content, category, file id and vote settings all come from the view, then
 * reports the PostDynamicResponse or error code back to it.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.CommunityModule
import com.prinoren.app.information.response.PostDynamicResponse
import com.prinoren.app.information.view.IPostDynamicView

class CommunityPostDynamicPresenter(private val view: IPostDynamicView) {
    private val module: CommunityModule = CommunityModule(view.obtainActivity())

    /**
     * 发布动态
     */
    fun postDynamic(state: RequestState = RequestState.STATE_DIALOG) {
        // Seven view getters are passed by position in this exact order, so swapping any two would
        // send values under the wrong parameters.
        module.postDynamic(object : OnBaseDataListener<PostDynamicResponse> {
            override fun onNewData(data: PostDynamicResponse) { view.getPostDynamicSuccess(data) }
            override fun onError(code: String) { view.getPostDynamicFailure(code) }
        }, state, view.getVoteOptionNames(), view.getContent(), view.getCategoryId(), view.getFileId(), view.getIsVote(), view.getVoteEndTime(), view.getVoteMaxChoice())
    }
}
