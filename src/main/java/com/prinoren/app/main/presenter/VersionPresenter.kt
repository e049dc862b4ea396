/*
 * Requests app version data through VersionModule, sending the view's current version. The
 * resulting AppVersionResponse or error code is routed to the IVersionView's success or failure
 * callback.
 */
package com.prinoren.app.main.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.AppVersionResponse
import com.prinoren.app.main.module.VersionModule
import com.prinoren.app.main.view.IVersionView

class VersionPresenter(val view: IVersionView) {

    private val module = VersionModule(view.obtainActivity())

    fun getAppVersion(state: RequestState = RequestState.STATE_REFRESH) {
        // Every call passes the fixed argument "2" ahead of the view's version string.
        module.getAppVersion(object : OnBaseDataListener<AppVersionResponse> {
            override fun onNewData(data: AppVersionResponse) {
                view.getAppVersionSuccess(data)
            }

            override fun onError(code: String) {
                view.getAppVersionFailure(code)
            }
        }, state, "2", view.getVersion())
    }
}
