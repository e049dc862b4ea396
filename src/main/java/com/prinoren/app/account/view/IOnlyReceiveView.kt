/*
 * View contract for a per-coin setting, read with getOnlyReceiveSuccess and toggled with
 * changeOpenResult.
 */
package com.prinoren.app.account.view

import com.prinoren.app.account.entity.OnlyReceiveResponse
import com.prinoren.app.base.BaseView

interface IOnlyReceiveView: BaseView {
    fun getCoinId(): String

    fun getOnlyReceiveSuccess(response: OnlyReceiveResponse)
    fun getOnlyReceiveFailure(msg: String)
    fun changeOpenResult(isSuccess: Boolean, msg: String)

    /**
     * The open state is returned as a String.
     */
    fun isOpen(): String
}
