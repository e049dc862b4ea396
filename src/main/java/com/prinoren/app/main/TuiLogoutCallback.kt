/*
 * Callback for a TUI core logout whose error and success handlers are empty.
 */
package com.prinoren.app.main

import com.tencent.qcloud.tuicore.interfaces.TUICallback

internal class TuiLogoutCallback : TUICallback() {
    override fun onError(errorCode: Int, errorMessage: String) {

    }

    override fun onSuccess() {

    }
}
