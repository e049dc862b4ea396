/*
 * Deletes the post identified by view.getTopicId() and reports the result through
 * view.operateResult as a success flag plus a message.
 */
package com.prinoren.app.information.presenter

import android.app.Activity
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.CommunityDeleteModule
import com.prinoren.app.information.response.BaseCommunityResponse
import com.prinoren.app.information.view.ICommunityDeleteView

/**
 *
 * See [ICommunityDeleteView]
 *
 */
class CommunityDeletePresenter(val view: ICommunityDeleteView) {
    private val module = CommunityDeleteModule(view.obtainActivity())

    fun deleteDynamic(state: RequestState = RequestState.STATE_DIALOG) {
        module.deleteDynamic(object : OnBaseDataListener<BaseCommunityResponse> {
            override fun onNewData(data: BaseCommunityResponse) {
                // The response's own success flag and message are passed on, so a reply that
                // arrives can still report failure.
                view.operateResult(data.success, data.message)
            }

            override fun onError(code: String) {
                // Request errors always report false, with the error code used as the message.
                view.operateResult(false, code)
            }
        }, state, view.getTopicId())
    }
}
