/*
 * Bridges a signing callback to a web-service callback. A connect error becomes an ErrorInfo
 * carrying its message and code, and a signature is wrapped in a SignOutput.
 */
package com.zendetor.gui

import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback

class SwapSignCallbackAdapter(val callback: WebServiceCallback<Any>) : SignCallback {

    override fun onError(error: ConnectError) {
        callback.failure(ErrorInfo(error.message, error.code))
    }

    override fun onSigned(signature: String) {
        callback.success(SignOutput(signature))
    }
}
