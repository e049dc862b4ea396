/*
 * Adapts a SignCallback to a WebServiceCallback: errors become failures carrying ErrorInfo, and a
 * signature becomes a success wrapped in SignOutput.
 */
package com.zendetor.gui

import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback

internal class SignCallbackAdapter(private val callback: WebServiceCallback<Any>) : SignCallback {
    override fun onError(error: ConnectError) {
        // ErrorInfo takes the message first and then the code.
        callback.failure(ErrorInfo(error.message, error.code))
    }

    override fun onSigned(signature: String) {
        callback.success(SignOutput(signature))
    }

}
