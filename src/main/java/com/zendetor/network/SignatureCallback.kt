/*
 * Adapts a String callback to an untyped one: success forwards the SignOutput's signature, or an
 * empty string when null, and failures pass through unchanged.
 */
package com.zendetor.network

import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback

internal class SignatureCallback(private val delegate: WebServiceCallback<String>) : WebServiceCallback<Any> {
    override fun success(data: Any) {
        data as SignOutput
        delegate.success(data.signature ?: "")
    }

    override fun failure(err: ErrorInfo) {
        delegate.failure(err)
    }
}
