/*
 * Loads three post lists from CommunityModule: the main list filtered by category, topic, tag and
 * search text, and the follow and square lists filtered by topic, tag and search. The follow and
 * square results share one success callback, and all three share one failure callback, so the
 * callback alone does not say which request failed.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.CommunityModule
import com.prinoren.app.information.response.CommunityFollowPostResponse
import com.prinoren.app.information.response.CommunityPostResponse
import com.prinoren.app.information.view.IPostView

class CommunityPostPresenter(val postView: IPostView) {
    private val module: CommunityModule = CommunityModule(postView.obtainActivity())

    /**
     * 社区贴子列表
     */
    fun getCommunityPostList(state: RequestState = RequestState.STATE_DIALOG) {
        // Only this request also passes getCategoryId(), and all four filter values are read from
        // the view at call time.
        module.getCommunityPostList(object : OnBaseDataListener<CommunityPostResponse> {
            override fun onNewData(list: CommunityPostResponse) {
                postView.getCommunityPostListSuccess(list)
            }

            override fun onError(code: String) {
                postView.getCommunityPostListFailure(code)
            }
        }, state, postView.getCategoryId(), postView.getTopicId(), postView.getTagId(),postView.getSearch())
    }

    /**
     * 关注页面贴子
     */
    fun getCommunityFollowPost(state: RequestState = RequestState.STATE_DIALOG) {
        module.getCommunityFollowPost(object : OnBaseDataListener<CommunityFollowPostResponse> {
            override fun onNewData(list: CommunityFollowPostResponse) {
                postView.getCommunityFollowPostSuccess(list)
            }

            override fun onError(code: String) {
                postView.getCommunityPostListFailure(code)
            }
        }, state,postView.getTopicId(), postView.getTagId(),postView.getSearch())
    }

    /**
     * 广场页面贴子
     */
    fun getCommunitySquarePost(state: RequestState = RequestState.STATE_DIALOG) {
        // Uses the same CommunityFollowPostResponse type and view callback as the follow list, so
        // the view receives square posts through getCommunityFollowPostSuccess.
        module.getCommunitySquareList(object : OnBaseDataListener<CommunityFollowPostResponse> {
            override fun onNewData(list: CommunityFollowPostResponse) {
                postView.getCommunityFollowPostSuccess(list)
            }

            override fun onError(code: String) {
                postView.getCommunityPostListFailure(code)
            }
        }, state,postView.getTopicId(), postView.getTagId(),postView.getSearch())
    }
}
