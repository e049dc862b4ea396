/*
 * Handles two requests against one GroupExamineModule: loading a room's examine entries by size
 * and last id, and submitting a decision on one entry by examine id and status. The list load
 * defaults to STATE_REFRESH and the decision to STATE_DIALOG.
 */
package com.prinoren.app.chat.presenter

import com.prinoren.app.chat.entity.GroupExamineResponse
import com.prinoren.app.chat.module.GroupExamineModule
import com.prinoren.app.chat.view.IGroupExamineView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.BaseCommunityResponse

class GroupExaminePresenter(private val view : IGroupExamineView){

    private val module = GroupExamineModule(view.obtainActivity())

    /**
     * Size and last id are read from the view on each call, so the view must update last id itself
     * before asking for further entries.
     */
    fun getGroupExamine(state: RequestState = RequestState.STATE_REFRESH){
        module.getGroupExamine(object : OnBaseDataListener<GroupExamineResponse> {
            override fun onNewData(data: GroupExamineResponse) {
                view.getGroupExamineSuccess(data)
            }

            override fun onError(code: String) {
                view.getGroupExamineFailure(code)
            }
        }, state, view.getRoomId(),view.getSize(),view.getLastId())
    }

    fun groupExamine(state: RequestState = RequestState.STATE_DIALOG){
        module.groupExamine(object : OnBaseDataListener<BaseCommunityResponse>{
            override fun onNewData(data: BaseCommunityResponse) {
                // Success comes from the response's success field, so a response that arrives can
                // still report false, with its message passed along.
                view.inviteExamineResult(data.success,data.message)
            }

            override fun onError(code: String) {
                view.inviteExamineResult(false,code)
            }
        }, state, view.getRoomId(), view.getExamineId(), view.getStatus())
    }
}
