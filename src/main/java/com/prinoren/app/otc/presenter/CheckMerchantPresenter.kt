/*
 * Runs the merchant check request and hands the whole BaseResponse to the view, which reads
 * success and msg itself. Transport errors go to checkError instead.
 */
package com.prinoren.app.otc.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.module.CheckMerchantModule
import com.prinoren.app.otc.view.ICheckMerchantView

class CheckMerchantPresenter(private val view: ICheckMerchantView) {
    private val module = CheckMerchantModule(view.obtainActivity())

    @Suppress("UNCHECKED_CAST")
    fun checkMerchant(state: RequestState = RequestState.STATE_DIALOG) {
        // Nothing is sent besides the request state, which defaults to STATE_DIALOG.
        module.checkMerchant(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                view.checkMerchantResult(data)
            }

            override fun onError(code: String) {
                view.checkError(code)
            }
        }, state)
    }
}
