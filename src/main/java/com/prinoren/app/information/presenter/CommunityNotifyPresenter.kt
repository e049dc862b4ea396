/*
 * Fetches community notifications for the view's last id and type, and returns the
 * CommunityNotifyResponse or error code to the view.
 */
package com.prinoren.app.information.presenter

import android.app.Activity

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.CommunityModule
import com.prinoren.app.information.response.CommunityNotifyResponse
import com.prinoren.app.information.view.ICommunityNotifyView

class CommunityNotifyPresenter(val view: ICommunityNotifyView) {
    private val module: CommunityModule = CommunityModule(view.obtainActivity())

    /**
     * 社区通知
     */
    fun getCommunityNotify(state: RequestState = RequestState.STATE_DIALOG) {
        // getLastId() and getType() are read on each call, so the view must update them before
        // requesting again.
        module.getCommunityNotify(object : OnBaseDataListener<CommunityNotifyResponse> {
            override fun onNewData(data: CommunityNotifyResponse) { view.getDataSuccess(data) }
            override fun onError(code: String) { view.getDataFailure(code) }
        }, state, view.getLastId(), view.getType())
    }
}
