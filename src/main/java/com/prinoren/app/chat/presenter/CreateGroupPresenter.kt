/*
 * Creates a group from the member ids the view supplies, through CreateGroupModule, and forwards
 * the GroupCreateResponse or error code to the view.
 */
package com.prinoren.app.chat.presenter

import com.prinoren.app.chat.entity.GroupCreateResponse
import com.prinoren.app.chat.module.CreateGroupModule
import com.prinoren.app.chat.view.ICreateGroupView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class CreateGroupPresenter(private val view : ICreateGroupView) {

    private val module = CreateGroupModule(view.obtainActivity())

    fun createGroup(state: RequestState = RequestState.STATE_DIALOG){
        module.createGroup(object : OnBaseDataListener<GroupCreateResponse> {
            override fun onNewData(data: GroupCreateResponse) {
                view.groupCreateSuccess(data)
            }

            override fun onError(code: String) {
                view.groupCreateFailure(code)
            }
        }, state,view.getMemberIdList().toMutableList())
    }

}
