/*
 * Receives a ListenKeyResponse on success, or a message on failure.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.ListenKeyResponse

/**
 * Listen key
 */
interface IListenKeyView : BaseView {
    fun getListenKeySuccess(response: ListenKeyResponse)
    fun getListenKeyFailure(msg: String)
}
