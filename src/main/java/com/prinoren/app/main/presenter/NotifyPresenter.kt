/*
 * Drives a notification screen through a NotifyModule. getNotifyList loads a page filtered by the
 * view's read type and forwards the result, while checkNotify sends a notify id.
 */
package com.prinoren.app.main.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.entity.NoticeResponse
import com.prinoren.app.main.module.NotifyModule
import com.prinoren.app.main.view.INotifyView

class NotifyPresenter(private val view : INotifyView){
    private val module : NotifyModule = NotifyModule(view.obtainActivity())

    /**
     * No listener is passed, so this presenter gives the view no callback for the result of this
     * call.
     */
    fun checkNotify(state : RequestState = RequestState.STATE_REFRESH){
        module.checkNotify(state,view.getNotifyId())
    }

    fun getNotifyList(state : RequestState = RequestState.STATE_REFRESH){
        module.getNotifyList(object : OnBaseDataListener<NoticeResponse>{
            override fun onNewData(response: NoticeResponse) {
                view.getNotifyListSuccess(response)
            }

            override fun onError(error: String) {
                view.getNotifyListFailure(error)
            }

        },state, view.getPageNo(),view.getPageSize(),view.hasReadType())
    }
}
