/*
 * Submits a verification code, with its account and account type, through CheckCodeModule and
 * reports the result to checkCodeResult as a flag and a message.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.module.CheckCodeModule
import com.prinoren.app.account.view.ICheckCodeView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class CheckCodePresenter(private val view: ICheckCodeView) {

    private val module = CheckCodeModule(view.obtainActivity())

    fun checkCode(state: RequestState = RequestState.STATE_DIALOG) {
        module.checkCode(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // Reports true for any parsed response, without reading data.success. msg is
                // passed as-is and may be null.
                view.checkCodeResult(true, data.msg)
            }

            override fun onError(code: String) {
                // A network error gives false, with the error string as the message.
                view.checkCodeResult(false, code)
            }

        }, state, view.getAccountType(), view.getAccount(), view.getCode())
    }
}
