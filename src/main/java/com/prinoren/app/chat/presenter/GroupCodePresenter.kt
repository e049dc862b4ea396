/*
 * Requests a room's group code from GroupCodeModule using the view's room id and hands the
 * response or error code to the view's success or failure callback.
 */
package com.prinoren.app.chat.presenter

import com.prinoren.app.chat.entity.GroupCodeResponse
import com.prinoren.app.chat.module.GroupCodeModule
import com.prinoren.app.chat.view.IGroupCodeView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class GroupCodePresenter(private val view : IGroupCodeView){

    private val module = GroupCodeModule(view.obtainActivity())

    /**
     * Defaults to STATE_DIALOG; the room id is read only when this runs, so it must be set on the
     * view beforehand.
     */
    fun getGroupCode(state : RequestState = RequestState.STATE_DIALOG){
        module.getGroupCode(object : OnBaseDataListener<GroupCodeResponse> {
            override fun onNewData(data: GroupCodeResponse) {
                view.getGroupCodeSuccess(data)
            }

            override fun onError(code: String) {
                view.getGroupCodeFailure(code)
            }
        }, state, view.getRoomId())
    }
}
