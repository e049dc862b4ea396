/*
 * Loads comment details through CommunityModule.getCommentDetail, using the view's parent id and
 * last topic id read at call time. The result or the error code is passed back to the view.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.CommunityModule
import com.prinoren.app.information.response.CommentDetailResponse
import com.prinoren.app.information.view.ICommentView

/**
 *
 * See [ICommentView]
 *
 */
class CommentPresenter(private val view: ICommentView) {
    private val module = CommunityModule(view.obtainActivity())

    /**
     * getCommentList triggers the module's getCommentDetail call, and its results go to
     * getCommentListSuccess or getCommentListFailure.
     */
    fun getCommentList(state: RequestState = RequestState.STATE_DIALOG) {
        module.getCommentDetail(object : OnBaseDataListener<CommentDetailResponse> {
            override fun onNewData(data: CommentDetailResponse) {
                view.getCommentListSuccess(data)
            }

            override fun onError(code: String) {
                view.getCommentListFailure(code)
            }
        }, state, view.getParentId(), view.getLastTopicId())
    }
}
