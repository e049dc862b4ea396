/*
 * Fetches a room's group settings through GroupSetModule using the view's room id and passes the
 * GroupSetResponse or error code to the view.
 */
package com.prinoren.app.chat.presenter

import com.prinoren.app.chat.entity.GroupSetResponse
import com.prinoren.app.chat.module.GroupSetModule
import com.prinoren.app.chat.view.IGroupSetView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class GroupSetPresenter(private val view : IGroupSetView) {

    private val module = GroupSetModule(view.obtainActivity())

    fun getGroupSet(state: RequestState = RequestState.STATE_DIALOG){
        module.getGroupSet(object : OnBaseDataListener<GroupSetResponse> {
            override fun onNewData(data: GroupSetResponse) {
                // The settings response is delivered through callbacks named getGroupDetailSuccess
                // and getGroupDetailFailure, so the view implements those names for this request.
                view.getGroupDetailSuccess(data)
            }

            override fun onError(code: String) {
                view.getGroupDetailFailure(code)
            }
        }, state, view.getRoomId())
    }

}
