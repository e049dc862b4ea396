/*
 * Posts a comment through CommunityModule.comment, sending the view's comment text, category id,
 * parent topic id and quote topic id, and reports the CommentResponse or the error code to the
 * view.
 */
package com.prinoren.app.information.presenter

import android.app.Activity
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.CommunityModule
import com.prinoren.app.information.response.CommentResponse
import com.prinoren.app.information.view.IPostCommentView

/**
 *
 * See [IPostCommentView]
 *
 */
class CommunityCommentPresenter(val view: IPostCommentView, val state: RequestState) {
    /**
     * The RequestState is fixed at construction, so every postDynamic call uses the same state.
     */
    private val module = CommunityModule(view.obtainActivity())

    /**
     * All four comment fields are read from the view when this runs, not when the presenter is
     * created.
     */
    fun postDynamic() {
        module.comment(object : OnBaseDataListener<CommentResponse> {
            override fun onNewData(data: CommentResponse) {
                view.getPostCommentSuccess(data)
            }

            override fun onError(code: String) {
                view.getPostCommentFailure(code)
            }
        }, state, view.getComment(), view.getCategoryId(), view.getParentTopicId(), view.getQuoteTopicId())
    }
}
