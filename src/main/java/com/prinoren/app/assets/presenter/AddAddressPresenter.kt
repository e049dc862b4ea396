/*
 * Submits an address together with a coin id, a remark and three verification codes read from the
 * view, then reports the outcome through one result method on the view.
 */
package com.prinoren.app.assets.presenter

import com.prinoren.app.assets.module.AddAddressModule
import com.prinoren.app.assets.view.IAddAddressView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class AddAddressPresenter(private val view: IAddAddressView) {
    private val module: AddAddressModule = AddAddressModule(view.obtainActivity())

    fun addAddress(state: RequestState = RequestState.STATE_DIALOG) {
        module.addAddress(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // A null message becomes an empty string, so the view always gets non-null text.
                // Success comes from the response's own flag, not from reaching this callback.
                view.addAddressResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                // On error the code takes the message's place and success is false, so the view
                // receives both kinds of text in the same parameter.
                view.addAddressResult(false, code)
            }
        }, state, view.getCoinId(), view.getAddress(), view.getRemark(), view.getSmsCode(), view.getEmailCode(), view.getGoogleCode())
    }
}
