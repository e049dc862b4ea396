/*
 * Reads a group's details and joins it, both keyed by the invite code from the view, through one
 * JoinGroupModule. Both requests yield a GroupDetailResponse, but details go to
 * getGroupDetailSuccess and the join result to joinGroupResult, each with its own failure
 * callback.
 */
package com.prinoren.app.chat.presenter

import com.prinoren.app.chat.entity.GroupDetailResponse
import com.prinoren.app.chat.module.JoinGroupModule
import com.prinoren.app.chat.view.IJoinGroupView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class JoinGroupPresenter(private val view : IJoinGroupView) {

    private val module = JoinGroupModule(view.obtainActivity())

    fun getGroupDetail(state: RequestState = RequestState.STATE_DIALOG){
        module.getGroupDetail(object : OnBaseDataListener<GroupDetailResponse> {
            override fun onNewData(data: GroupDetailResponse) {
                view.getGroupDetailSuccess(data)
            }

            override fun onError(code: String) {
                view.getGroupDetailFailure(code)
            }
        }, state, view.getInviteCode())
    }

    /**
     * Nothing here requires getGroupDetail to run first; joinGroup needs only an invite code on
     * the view, read at call time.
     */
    fun joinGroup(state: RequestState = RequestState.STATE_DIALOG){
        module.joinGroup(object : OnBaseDataListener<GroupDetailResponse> {
            override fun onNewData(data: GroupDetailResponse) {
                view.joinGroupResult(data)
            }

            override fun onError(code: String) {
                view.joinGroupFailure(code)
            }
        }, state, view.getInviteCode())
    }
}
