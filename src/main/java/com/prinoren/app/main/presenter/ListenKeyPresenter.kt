/*
 * Requests a listen key through a ListenKeyModule. It routes the ListenKeyResponse to
 * getListenKeySuccess or the error text to getListenKeyFailure on the IListenKeyView.
 */
package com.prinoren.app.main.presenter

import android.app.Activity
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.ListenKeyResponse
import com.prinoren.app.main.module.ListenKeyModule
import com.prinoren.app.main.view.IListenKeyView

class ListenKeyPresenter(private val view: IListenKeyView) {

    private val module: ListenKeyModule = ListenKeyModule(view.obtainActivity())


    /**
     * Reads nothing from the view beyond the activity used to build the module. Only the request
     * state, STATE_REFRESH by default, goes with the listener.
     */
    fun getListenKey(state: RequestState = RequestState.STATE_REFRESH) {
        module.getListenKey(object : OnBaseDataListener<ListenKeyResponse>{
            override fun onNewData(response: ListenKeyResponse) {
                view.getListenKeySuccess(response)
            }

            override fun onError(error: String) {
                view.getListenKeyFailure(error)
            }

        }, state)
    }
}
