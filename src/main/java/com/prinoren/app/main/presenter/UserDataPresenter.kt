/*
 * Pushes user-data edits through UserDataModule, reading the values from the IUserDataView each
 * time a call runs. updateUserData sends getData and getDataType and answers on operateResult.
 * updateUserData2 sends the introduction, background and auto-join flag and answers on
 * operateResult2, so the view can tell the two results apart.
 */
package com.prinoren.app.main.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.module.UserDataModule
import com.prinoren.app.main.view.IUserDataView

class UserDataPresenter(private val view: IUserDataView) {

    private val module = UserDataModule(view.obtainActivity())

    fun updateUserData(state: RequestState = RequestState.STATE_DIALOG) {
        module.updateUserData(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // Success is read from the response body, so a delivered response can still report
                // false. A null msg becomes an empty string.
                view.operateResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                view.operateResult(false, code)
            }
        }, state, view.getData(), view.getDataType())
    }

    fun updateUserData2(state: RequestState = RequestState.STATE_DIALOG) {
        module.updateUserData2(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                view.operateResult2(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                view.operateResult2(false, code)
            }
        }, state, view.getIntroduction(), view.getBg(), view.isAutoJoinGroup())
    }

}
