/*
 * Sends a media binding request through a module created from the view's activity. It reports the
 * response or the failure code back to the view.
 */
package com.prinoren.app.main.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.BindMediaResponse
import com.prinoren.app.main.module.BindMediaModule
import com.prinoren.app.main.view.IBindMediaView

class BindMediaPresenter(private val view: IBindMediaView) {


    private val module = BindMediaModule(view.obtainActivity())

    /**
     * Passes no binding details of its own, only the listener and the request state, which
     * defaults to dialog.
     */
    fun bindMedia( state : RequestState = RequestState.STATE_DIALOG ){
        module.bindMedia(object : OnBaseDataListener<BindMediaResponse>{
            override fun onNewData(data: BindMediaResponse) {
                view.bindMediaSuccess(data)
            }

            override fun onError(code: String) {
                view.bindMediaFailure(code)
            }

        },state)
    }






}
