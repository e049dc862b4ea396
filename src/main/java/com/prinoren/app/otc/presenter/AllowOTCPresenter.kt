/*
 * Connects the allowed-OTC screen to its module. Each method asks the module for data, sends
 * success to a view-specific callback and sends any error to view.failure. The module is built
 * once from the view's activity, and both requests reuse the constructor's RequestState.
 */
package com.prinoren.app.otc.presenter

import android.app.Activity
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.module.AllowOTCModule
import com.prinoren.app.otc.response.AllowOTCResponse
import com.prinoren.app.otc.response.OTCArticle
import com.prinoren.app.otc.view.IAllowOTCView

class AllowOTCPresenter(val view: IAllowOTCView, val state: RequestState) {
    private val module = AllowOTCModule(view.obtainActivity())

    fun getAllowOTCList() {
        // The currency id is read from the view when the request starts, not when the reply
        // arrives.
        module.getAllowOTCList(object : OnBaseDataListener<AllowOTCResponse> {
            override fun onNewData(data: AllowOTCResponse) {
                view.getAllowListSuccess(data)
            }

            override fun onError(code: String) {
                view.failure(code)
            }
        }, state, view.getCurrencyId())
    }

    fun getOTCArticle() {
        module.getOTCArticle(object : OnBaseDataListener<OTCArticle> {
            override fun onNewData(data: OTCArticle) {
                view.getOTCArticleSuccess(data)
            }

            override fun onError(code: String) {
                view.failure(code)
            }
        }, state)
    }
}
