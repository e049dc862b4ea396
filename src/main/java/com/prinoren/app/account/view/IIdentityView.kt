/*
 * View contract that receives identity data, or a failure message.
 */
package com.prinoren.app.account.view

import com.prinoren.app.account.entity.IdentityResponse
import com.prinoren.app.base.BaseView

interface IIdentityView: BaseView {
    fun getIdentitySuccess(response: IdentityResponse)
    fun getIdentityFailure(msg: String)
}
