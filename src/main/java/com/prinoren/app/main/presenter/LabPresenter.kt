/*
 * Loads one page of the lab app list through a LabModule and forwards the LabResponse or the error
 * text to the ILabView.
 */
package com.prinoren.app.main.presenter

import android.app.Activity
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.LabResponse
import com.prinoren.app.main.module.LabModule
import com.prinoren.app.main.view.ILabView

@Suppress("UNCHECKED_CAST")
class LabPresenter(val view: ILabView) {

    private val module = LabModule(view.obtainActivity())


    /**
     * Page size is passed before page index, and both are read from the view at call time, so the
     * view must update them before each page load.
     */
    fun getAppList(state: RequestState = RequestState.STATE_REFRESH) {
        module.getAppList(object : OnBaseDataListener<LabResponse> {
            override fun onNewData(response: LabResponse) {
                view.getOauthAppSuccess(response)
            }

            override fun onError(error: String) {
                view.getOauthAppFailure(error)
            }

        }, state,view.getPageSize(),view.getPageIndex())
    }
}
