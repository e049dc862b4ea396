/*
 * Reads the invite settings from the view, sends them through InvitationModule, and reports the
 * outcome to the view as a success flag plus a message. Server-side failures and network errors
 * both end in addInviteResult.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.module.InvitationModule
import com.prinoren.app.account.view.IAddInviteView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class AddInvitePresenter(private val view: IAddInviteView) {

    /**
     * The module is built once, with the activity the view returns at construction time.
     */
    private val module = InvitationModule(view.obtainActivity())

    fun addInvite(state: RequestState = RequestState.STATE_DIALOG) {
        module.addInvite(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // data.msg is passed as-is and may be null.
                view.addInviteResult(data.success, data.msg)
            }

            override fun onError(code: String) {
                // On a network error the error string takes the place of the message.
                view.addInviteResult(false, code)
            }

        }, state, view.getFriendRate(), view.getMark(), view.isDefault())
    }
}
