/*
 * Submits a vote on a topic option and passes the module's answer to the view's success or failure
 * callback.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.CommunityModule
import com.prinoren.app.information.response.CommunityVoteResponse
import com.prinoren.app.information.view.IVoteView

class CommunityVotePresenter constructor(val view: IVoteView) {

    private val module = CommunityModule(view.obtainActivity())

    /**
     * The topic id and option id are read from the view when this method runs, after the listener
     * is built, so both must be set on the view before calling. The default state is STATE_DIALOG.
     */
    fun vote(state: RequestState = RequestState.STATE_DIALOG) {
        module.vote(object : OnBaseDataListener<CommunityVoteResponse> {
            override fun onError(code: String) {
                view.getVoteFailure(code)
            }

            override fun onNewData(data: CommunityVoteResponse) {
                view.getVoteSuccess(data)
            }
        }, state, view.getTopicId(), view.getOptionIdId())
    }
}
