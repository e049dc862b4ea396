/*
 * Marks a community topic as not interesting: the topic id comes from the view, and the module's
 * reply or error code is passed back to it.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.CommunityModule
import com.prinoren.app.information.response.NotInterestResponse
import com.prinoren.app.information.view.INotInterestView

class CommunityNotInterestPresenter(val view: INotInterestView) {
    private val module: CommunityModule = CommunityModule(view.obtainActivity())

    /**
     * 社区不感兴趣
     */
    fun notInterest(state: RequestState = RequestState.STATE_DIALOG) {
        // Without an argument the request runs with STATE_DIALOG, and getTopicId() is read only at
        // this moment.
        module.notInterest(object : OnBaseDataListener<NotInterestResponse> {
            override fun onNewData(data: NotInterestResponse) {
                view.getNotInterestSuccess(data)
            }

            override fun onError(code: String) { view.getNotInterestFailure(code) }
        }, state, view.getTopicId())
    }
}
