/*
 * Sends a change-mark request through InvitationModule for one code and reports the outcome to the
 * view. Each updateMark call reads the code id and mark from the view, and the listener routes
 * both the response and any error to changeMarkResult.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.module.InvitationModule
import com.prinoren.app.account.view.IChangeMarkView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class UpdateMarkPresenter (private val view: IChangeMarkView) {

    /**
     * The module is built once, from the activity the view supplies, so the view must be able to
     * return its activity when the presenter is constructed.
     */
    private val module = InvitationModule(view.obtainActivity())

    /**
     * getCodeId and getMark are read at call time, so they reflect the view's current input; the
     * default state is STATE_DIALOG.
     */
    fun updateMark(state: RequestState = RequestState.STATE_DIALOG){
        module.changeMark(object : OnBaseDataListener<BaseResponse>{
            override fun onNewData(data: BaseResponse) {
                view.changeMarkResult(data.success, data.msg)
            }

            // On failure the error code is passed in the message slot with false, so msg holds
            // either the server message, which may be null, or an error code.
            override fun onError(code: String) {
                view.changeMarkResult(false, code)
            }
        }, state, view.getCodeId(), view.getMark())
    }
}
