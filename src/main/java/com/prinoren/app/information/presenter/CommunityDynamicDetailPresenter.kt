/*
 * Serves a post detail screen with two independent requests keyed by the same view.getTopicId():
 * one loads the post detail and the other fetches its translation. Detail results go to separate
 * success and failure methods, while translation results share dynamicTranslateResult with a
 * boolean flag.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.CommunityModule
import com.prinoren.app.chat.entity.VoiceAndTranslateResponse
import com.prinoren.app.information.response.DynamicDetailResponse
import com.prinoren.app.information.view.IDynamicDetailView

/**
 *
 * See [IDynamicDetailView]
 *
 */
class CommunityDynamicDetailPresenter(private val view: IDynamicDetailView) {
    /**
     * One CommunityModule, built from the view's activity, serves both requests.
     */
    private val module = CommunityModule(view.obtainActivity())

    fun getDynamicDetail(state: RequestState = RequestState.STATE_DIALOG) {
        module.getDynamicDetail(object : OnBaseDataListener<DynamicDetailResponse> {
            override fun onNewData(data: DynamicDetailResponse) {
                view.getDynamicDetailSuccess(data)
            }

            override fun onError(code: String) {
                view.getDynamicDetailFailure(code)
            }
        }, state, view.getTopicId())
    }

    /**
     * Needs no result from getDynamicDetail first, since it only reads the topic id from the view.
     */
    fun dynamicTranslate(state: RequestState = RequestState.STATE_DIALOG) {
        module.dynamicTranslate(object : OnBaseDataListener<VoiceAndTranslateResponse> {
            override fun onNewData(data: VoiceAndTranslateResponse) {
                // On success the second argument is the response's data field. On failure the same
                // parameter carries the error code, so the flag tells the view how to read it.
                view.dynamicTranslateResult(true, data.data)
            }

            override fun onError(code: String) {
                view.dynamicTranslateResult(false, code)
            }
        }, state, view.getTopicId())
    }
}
