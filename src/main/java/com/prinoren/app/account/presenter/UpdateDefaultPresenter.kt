/*
 * Sends an updateDefault request for the view's code id through InvitationModule and reports both
 * outcomes through updateResult.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.module.InvitationModule
import com.prinoren.app.account.view.IUpdateDefaultView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class UpdateDefaultPresenter(private val view: IUpdateDefaultView) {
    private val module = InvitationModule(view.obtainActivity())

    fun updateDefault(state: RequestState = RequestState.STATE_DIALOG) {
        module.updateDefault(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // msg is passed as is, without the empty-string fallback used elsewhere in these
                // presenters.
                view.updateResult(data.success, data.msg)
            }

            override fun onError(code: String) {
                view.updateResult(false, code)
            }

        }, state, view.getCodeId())
    }
}
