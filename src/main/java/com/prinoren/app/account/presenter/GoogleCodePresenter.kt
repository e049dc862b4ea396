/*
 * Handles Google code setup over one GoogleCodeModule. getGoogleCode fetches a GoogleCodeResponse
 * for the view's account. operateGoogleCode submits the view's Google key and code and reports
 * through operateResult. The presenter keeps no state between the two calls, so the second sends
 * whatever the view returns from getGoogleKey at that moment.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.entity.GoogleCodeResponse
import com.prinoren.app.account.module.GoogleCodeModule
import com.prinoren.app.account.view.IGoogleCodeView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class GoogleCodePresenter(private val view: IGoogleCodeView) {
    private val module = GoogleCodeModule(view.obtainActivity())

    fun getGoogleCode(state: RequestState = RequestState.STATE_DIALOG) {
        module.getGoogleData(object : OnBaseDataListener<GoogleCodeResponse> {
            override fun onError(code: String) {
                view.getGoogleCodeDataFailure(code)
            }

            override fun onNewData(data: GoogleCodeResponse) {
                view.getGoogleCodeDataSuccess(data)
            }

        }, state, view.getAccount())
    }

    fun operateGoogleCode(state: RequestState = RequestState.STATE_DIALOG) {
        module.operateGoogle(object : OnBaseDataListener<BaseResponse> {
            override fun onError(code: String) {
                view.operateResult(false, code)
            }

            override fun onNewData(data: BaseResponse) {
                // A null msg becomes an empty string; on error, false is reported with the error
                // code.
                view.operateResult(data.success, data.msg.orEmpty())
            }
        }, state, view.getGoogleKey(), view.getGoogleCode())
    }
}
