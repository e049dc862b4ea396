/*
 * Fetches contract conversion data and hands the response or the error code to the view.
 */
package com.prinoren.app.assets.presenter

import android.app.Activity
import com.prinoren.app.assets.entity.ContractConvertResponse
import com.prinoren.app.assets.module.ContractAccountModule
import com.prinoren.app.assets.view.IContractAccountView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ContractAccountPresenter(private val view: IContractAccountView) {
    private val module: ContractAccountModule = ContractAccountModule(view.obtainActivity())

    /**
     * Although the method is named for the contract account, its result is a
     * ContractConvertResponse delivered to the view's convert callbacks. Besides the listener, the
     * only argument is the request state, which defaults to STATE_DIALOG.
     */
    fun getContractAccount(state: RequestState = RequestState.STATE_DIALOG) {
        module.getContractAccount(object : OnBaseDataListener<ContractConvertResponse> {
            override fun onNewData(data: ContractConvertResponse) {
                view.getContractConvertSuccess(data)
            }

            override fun onError(code: String) {
                view.getContractConvertFailure(code)
            }
        }, state)
    }
}
