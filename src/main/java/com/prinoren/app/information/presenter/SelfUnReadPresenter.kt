/*
 * Requests unread counts from the module and forwards the response, or the error code, to the
 * view's callbacks.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.SelfUnReadModule
import com.prinoren.app.information.response.CommunityUnReadResponse
import com.prinoren.app.information.view.ISelfUnReadView

class SelfUnReadPresenter constructor(private val view: ISelfUnReadView) {

    private val module = SelfUnReadModule(view.obtainActivity())

    /**
     * Defaults to STATE_REFRESH. Only the state is passed to the module, so apart from its
     * callbacks, nothing is read from the view here.
     */
    fun getUnRead(state: RequestState = RequestState.STATE_REFRESH) {
        module.getUnReadCount(object : OnBaseDataListener<CommunityUnReadResponse> {
            override fun onError(code: String) {
                view.getUnReadCountFailure(code)
            }

            override fun onNewData(data: CommunityUnReadResponse) {
                view.getUnReadCountSuccess(data)
            }
        }, state)
    }
}
