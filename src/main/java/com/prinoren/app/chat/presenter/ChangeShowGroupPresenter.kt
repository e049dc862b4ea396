/*
 * Sends the view's room id and isDisplay() value through ChangeShowGroupModule and reports the
 * outcome to the view through one callback, changeShowGroupResult, whose boolean says which path
 * ran.
 */
package com.prinoren.app.chat.presenter

import com.prinoren.app.chat.entity.ChangeShowGroupResponse
import com.prinoren.app.chat.module.ChangeShowGroupModule
import com.prinoren.app.chat.view.IChangeShowGroupView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ChangeShowGroupPresenter(private val view: IChangeShowGroupView) {

    /**
     * Built when the presenter is constructed, so the view must already be able to return its
     * activity at that point.
     */
    private val module = ChangeShowGroupModule(view.obtainActivity())

    fun changeShowGroup(state: RequestState = RequestState.STATE_DIALOG) {
        module.changeShowGroup(object : OnBaseDataListener<ChangeShowGroupResponse> {
            override fun onNewData(data: ChangeShowGroupResponse) {
                // On success the second argument is the response's data field; on failure it is
                // the error code, so the view must read it according to the flag.
                view.changeShowGroupResult(true, data.data)
            }

            override fun onError(code: String) {
                view.changeShowGroupResult(false, code)
            }
        }, state, view.getRoomId(), view.isDisplay())
    }

}
