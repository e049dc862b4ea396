/*
 * Submits a complaint with the view's image id, message id, room id and content through
 * ComplainModule and reports back through complaintResult.
 */
package com.prinoren.app.chat.presenter

import com.prinoren.app.chat.module.ComplainModule
import com.prinoren.app.chat.view.IComplaintView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.BaseCommunityResponse

class ComplainPresenter(private val view: IComplaintView) {

    private val module = ComplainModule(view.obtainActivity())

    fun complaint(state: RequestState = RequestState.STATE_DIALOG) {
        module.complaint(object : OnBaseDataListener<BaseCommunityResponse> {
            override fun onNewData(data: BaseCommunityResponse) {
                // A delivered response is not treated as success by itself: the flag comes from
                // the response's success field and its message is passed along, so a rejected
                // complaint still reaches the view as false.
                view.complaintResult(data.success, data.message)
            }

            override fun onError(code: String) {
                view.complaintResult(false, code)
            }
        }, state, view.getImageId(), view.getMessageId(), view.getRoomId(), view.getContent())
    }
}
