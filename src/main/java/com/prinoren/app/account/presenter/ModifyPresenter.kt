/*
 * Submits an account change through ModifyModule, using the account, new code and account type
 * read from the view. Every outcome is reported through the single operateResult callback.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.module.ModifyModule
import com.prinoren.app.account.view.IModifyView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ModifyPresenter(private val view: IModifyView) {
    private val module = ModifyModule(view.obtainActivity())

    fun modify(state: RequestState = RequestState.STATE_REFRESH) {
        module.modify(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // A response can still carry success false. Its msg, or an empty string when null,
                // is passed along either way.
                view.operateResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                // On error, the error code string stands in for the message.
                view.operateResult(false, code)
            }
        }, state, view.getAccount(), view.getNewCode(), view.getAccountType())
    }
}
