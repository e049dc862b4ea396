/*
 * Sends the open-contract request and reports the outcome to the view as one success flag plus a
 * message.
 */
package com.prinoren.app.assets.presenter

import android.app.Activity
import com.prinoren.app.assets.module.OpenContractModule
import com.prinoren.app.assets.view.IOpenContractView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

/**
 * comment：开合约
 */
class OpenContractPresenter(private val view: IOpenContractView) {

    private val module : OpenContractModule

    init {
        module = OpenContractModule(view.obtainActivity())
    }

    fun openContract(state: RequestState = RequestState.STATE_DIALOG) {
        module.openContract(object : OnBaseDataListener<BaseResponse>{
            override fun onNewData(data: BaseResponse) {
                // A missing msg becomes an empty string, so the view gets a non-null message
                // alongside the server's success flag.
                view.openContractResult(data.success, data.msg?:"")
            }
            override fun onError(code: String) {
                // Failures reuse the same callback with false, passing the error code where the
                // message would go.
                view.openContractResult(false, code)
            }
        }, state)
    }

}
