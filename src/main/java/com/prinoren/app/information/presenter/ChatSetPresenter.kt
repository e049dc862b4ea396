/*
 * Sends one chat setting change, selected by a ChatSet value, together with all of the view's
 * current setting values. The outcome is reported through view.operateResult with the same
 * ChatSet, so the view can tell which change finished.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.ChatSetModule
import com.prinoren.app.information.view.ChatSet
import com.prinoren.app.information.view.IChatSetView

/**
 *
 * See [IChatSetView]
 *
 */
class ChatSetPresenter(private val view: IChatSetView) {
    private val module = ChatSetModule(view.obtainActivity())

    fun setting(type: ChatSet, state: RequestState = RequestState.STATE_DIALOG) {
        module.chatSet(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // A null msg becomes an empty string, so operateResult always gets a non-null
                // message. Success comes from the response itself, so a reply that arrives can
                // still report failure.
                view.operateResult(data.success, data.msg ?: "", type)
            }

            override fun onError(code: String) {
                // Transport failures are reported as unsuccessful, with the error code in place of
                // a message.
                view.operateResult(false, code, type)
            }
        }, state, type, view.getContactId(), view.getName(), view.isNotify(), view.isTop(), view.isDelete(), view.clearMessage(), view.destroyChat())
    }
}
