/*
 * Loads the list of hosts through a module bound to the view's activity and passes the list or the
 * error code to the view.
 */
package com.prinoren.app.main.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.Host
import com.prinoren.app.main.module.HostModule
import com.prinoren.app.main.view.IHostView

class HostPresenter(val view: IHostView) {

    private val module = HostModule(view.obtainActivity())

    fun getHost(state : RequestState = RequestState.STATE_REFRESH){


        module.getHost(object : OnBaseDataListener<List<Host>>{
            override fun onNewData(data: List<Host>) {
                // The list is handed on unchanged, with no filtering or empty check here.
                view.getHostSuccess(data)
            }

            override fun onError(code: String) {

                view.getHostFailure(code)

            }

        },state)

    }









}
