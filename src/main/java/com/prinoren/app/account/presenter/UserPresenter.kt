/*
 * Loads the user-center data through UserModule and hands it to the view. A response goes to
 * getUserDataSuccess, and an error code goes to getUserDataFailure.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.entity.UserResponse
import com.prinoren.app.account.module.UserModule
import com.prinoren.app.account.view.IUserView
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class UserPresenter (private val view: IUserView) {

    /**
     * Built once from the view's activity, so the view must supply one during construction.
     */
    private val module = UserModule(view.obtainActivity())

    /**
     * Each call issues a new request; the caller chooses the RequestState, which defaults to
     * STATE_DIALOG.
     */
    fun getUserCenterData(state: RequestState = RequestState.STATE_DIALOG){
        module.getUserData(object : OnBaseDataListener<UserResponse>{
            override fun onNewData(data: UserResponse) {
                view.getUserDataSuccess(data)
            }

            override fun onError(code: String) {
                view.getUserDataFailure(code)
            }
        }, state)
    }

}
