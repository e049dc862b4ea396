/*
 * Lists groups for a community user and submits a join on that user's behalf, both through one
 * ShowGroupModule. Each method reads its inputs from the view when called and reports either
 * success with the response object or failure with the error code string.
 */
package com.prinoren.app.chat.presenter

import com.prinoren.app.chat.entity.MasterJoinGroupResponse
import com.prinoren.app.chat.module.ShowGroupModule
import com.prinoren.app.chat.view.IShowGroupView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.response.ShowGroupResponse

class ShowGroupPresenter(private val view: IShowGroupView) {

    private val module: ShowGroupModule = ShowGroupModule(view.obtainActivity())

    /**
     * Sends the view's last id and community user id. Both methods call getCommunityUserId, so a
     * listing and a join read the same user from the view.
     */
    fun getShowGroup(state: RequestState = RequestState.STATE_DIALOG) {
        module.getShowGroup(
            object : OnBaseDataListener<ShowGroupResponse> {
                override fun onNewData(data: ShowGroupResponse) {
                    view.getShowGroupSuccess(data)
                }

                override fun onError(code: String) {
                    view.getShowGroupFailure(code)
                }
            },
            state,
            view.getLastId(),
            view.getCommunityUserId()
        )
    }

    /**
     * The room id, community user id and reason are all read from the view at call time, and the
     * results go to the join callbacks only.
     */
    fun masterJoinGroup(state: RequestState = RequestState.STATE_DIALOG) {
        module.masterJoinGroup(
            object : OnBaseDataListener<MasterJoinGroupResponse> {
                override fun onNewData(data: MasterJoinGroupResponse) {
                    view.masterJoinGroupSuccess(data)
                }

                override fun onError(code: String) {
                    view.masterJoinGroupFailure(code)
                }
            },
            state,
            view.getRoomId(),
            view.getCommunityUserId(),
            view.getReason()
        )
    }


}
