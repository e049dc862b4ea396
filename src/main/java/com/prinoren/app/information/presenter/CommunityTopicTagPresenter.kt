/*
 * Loads the topic tag list for the view's page index and keyword and passes the TopicTagResponse
 * or error code back to the view.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.CommunityModule
import com.prinoren.app.information.response.TopicTagResponse
import com.prinoren.app.information.view.ITopicTagView

class CommunityTopicTagPresenter(val view: ITopicTagView) {
    private val module: CommunityModule = CommunityModule(view.obtainActivity())

    /**
     * 话题标签列表
     */
    fun getCommunityPostList(state: RequestState = RequestState.STATE_REFRESH) {
        // pageIndex and keyWord are view properties read at call time, so the view sets them
        // before each request.
        module.getCommunityTopicTag(object : OnBaseDataListener<TopicTagResponse> {
            override fun onNewData(data: TopicTagResponse) { view.getTopicTagListSuccess(data) }
            override fun onError(code: String) { view.getTopicTagListFailure(code) }
        }, state, view.pageIndex, view.keyWord)
    }
}
