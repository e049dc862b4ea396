/*
 * Loads a user's posts for a community and forwards the parsed response or the error code back to
 * the view. The community id and the last topic id are read from the view on every call and passed
 * to the module.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.UserDynamicModule
import com.prinoren.app.information.response.CommunityPostResponse
import com.prinoren.app.information.view.IUserDynamicView

class UserDynamicPresenter(val view: IUserDynamicView) {

    private val module = UserDynamicModule(view.obtainActivity())

    /**
     * STATE_DIALOG is only the default; callers can pass any other RequestState.
     */
    fun getUserDynamic(state: RequestState = RequestState.STATE_DIALOG) {
        module.getUserDynamic(object : OnBaseDataListener<CommunityPostResponse> {
            override fun onNewData(data: CommunityPostResponse) {
                view.getDynamicSuccess(data)
            }
            override fun onError(code: String) {
                view.getDynamicFailure(code)
            }
        }, state, view.getCommunityId(), view.getLastTopicId())
    }

}
