/*
 * Callback for a TUI core login whose error and success handlers are empty.
 */
package com.prinoren.app.main

import com.tencent.qcloud.tuicore.interfaces.TUICallback

internal class TuiLoginCallback : TUICallback() {
    override fun onError(errorCode: Int, errorMessage: String) {

    }

    override fun onSuccess() {

    }
}
