/*
 * Sends an OAuth login request through an OauthModule with the view's client id. It passes the
 * OauthResponse or the error text to the IOauthView.
 */
package com.prinoren.app.main.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.OauthResponse
import com.prinoren.app.main.module.OauthModule
import com.prinoren.app.main.view.IOauthView

class OauthPresenter(private val view : IOauthView){
    private val module : OauthModule = OauthModule(view.obtainActivity())

    /**
     * getClientId() is read at call time, so the view must hold the id before oauth runs.
     */
    fun oauth(state : RequestState = RequestState.STATE_REFRESH){
        module.oauthLogin(object : OnBaseDataListener<OauthResponse>{
            override fun onNewData(response: OauthResponse) {
                view.oauthSuccess(response)
            }

            override fun onError(error: String) {
                view.oauthFailure(error)
            }

        },state, view.getClientId())
    }
}
