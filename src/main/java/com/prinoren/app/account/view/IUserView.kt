/*
 * View contract fed by UserPresenter; failure receives the error code string.
 */
package com.prinoren.app.account.view

import com.prinoren.app.account.entity.UserResponse
import com.prinoren.app.base.BaseView

interface IUserView: BaseView {

    fun getUserDataSuccess(response: UserResponse)
    fun getUserDataFailure(msg: String)
}
