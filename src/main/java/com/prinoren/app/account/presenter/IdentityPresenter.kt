/*
 * Loads identity data: getIdentityData asks IdentityModule, built once from the view's activity,
 * and forwards an IdentityResponse to getIdentitySuccess or the error code to getIdentityFailure.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.entity.IdentityResponse
import com.prinoren.app.account.module.IdentityModule
import com.prinoren.app.account.view.IIdentityView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class IdentityPresenter(val view: IIdentityView) {
    private val module = IdentityModule(view.obtainActivity())

    /**
     * Sends nothing from the view; only the request state, STATE_DIALOG by default, is passed.
     */
    fun getIdentityData(state: RequestState = RequestState.STATE_DIALOG) {
        module.getIdentityData(object : OnBaseDataListener<IdentityResponse> {
            override fun onError(code: String) {
                view.getIdentityFailure(code)
            }

            override fun onNewData(data: IdentityResponse) {
                view.getIdentitySuccess(data)
            }

        }, state)
    }

}
