/*
 * Bridges a connect SignCallback to a WebServiceCallback: an error becomes a failure with
 * ErrorInfo carrying the same message and code, and a signature becomes a success wrapped in
 * SignOutput.
 */
package com.zendetor.gui

import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback

class BatchSendSignCallbackAdapter(
    private val callback: WebServiceCallback<Any>,
) : SignCallback {
    override fun onError(error: ConnectError) {
        callback.failure(ErrorInfo(error.message, error.code))
    }

    override fun onSigned(signature: String) {
        callback.success(SignOutput(signature))
    }
}
