/*
 * View contract for adding an invite: it supplies the friend rate, mark and default flag, then
 * receives the result.
 */
package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface IAddInviteView: BaseView {
    fun getFriendRate(): String
    fun getMark(): String

    /**
     * The default flag is returned as a String, not a Boolean.
     */
    fun isDefault(): String

    fun addInviteResult(isSuccess: Boolean, msg: String?)
}
