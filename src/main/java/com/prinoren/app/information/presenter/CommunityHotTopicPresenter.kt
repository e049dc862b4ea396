/*
 * Loads hot topics for the topic id the view gives and returns the result or error code to that
 * view through its two callbacks.
 */
package com.prinoren.app.information.presenter

import android.app.Activity

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.CommunityModule
import com.prinoren.app.information.response.HotTopicResponse
import com.prinoren.app.information.view.IHotTopicView

/**
 * Unlike the other presenters here, the request state is fixed per instance, and every
 * getCommunityHotTopic() call reuses it.
 */
class CommunityHotTopicPresenter(val hotTopicView: IHotTopicView, val state: RequestState) {
    private val module: CommunityModule = CommunityModule(hotTopicView.obtainActivity())

    /**
     * 热门话题
     */
    fun getCommunityHotTopic() {
        module.getCommunityHotTopic(object : OnBaseDataListener<HotTopicResponse> {
            override fun onNewData(data: HotTopicResponse) { hotTopicView.getCommunityHotTopicSuccess(data) }
            override fun onError(code: String) { hotTopicView.getCommunityHotTopicFailure(code) }
        }, state, hotTopicView.getTopicId())
    }
}
