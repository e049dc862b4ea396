/*
 * View contract for a paged invite code list.
 */
package com.prinoren.app.account.view

import com.prinoren.app.account.entity.InviteCodeResponse
import com.prinoren.app.base.BaseView

interface IInviteCodeView: BaseView {

    fun getInviteCodeListSuccess(response: InviteCodeResponse)
    fun getInviteCodeListFailure(msg: String)

    fun getPageNo(): String
    /**
     * The page size defaults to "10" and is a String; override it to change the page length.
     */
    fun getPageSize(): String = "10"
}
