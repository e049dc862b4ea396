/*
 * Loads a friend list from the module and passes the outcome to the view's success or failure
 * callback.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.FriendModule
import com.prinoren.app.information.response.FriendResponse
import com.prinoren.app.information.view.IFriendView

class FriendPresenter constructor(private val view: IFriendView) {

    private val module = FriendModule(view.obtainActivity())

    /**
     * The list type and the peer id to exclude come from the view at call time. The presenter
     * keeps neither value, so each call uses the view's current values.
     */
    fun getFriendList(state: RequestState = RequestState.STATE_DIALOG) {
        module.getFriendList(object : OnBaseDataListener<FriendResponse> {
            override fun onError(code: String) {
                view.getFriendListFailure(code)
            }

            override fun onNewData(data: FriendResponse) {
                view.getFriendListSuccess(data)
            }
        }, state, view.getType(), view.getExcludePeerId())
    }
}
