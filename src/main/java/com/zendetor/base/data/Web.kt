package com.zendetor.base.data

data class ErrorInfo(val message: String, val code: Int)

interface WebServiceCallback<T> {
    fun success(output: T)

    fun failure(errMsg: ErrorInfo)
}

/** What a web page of the sign-in service answers when it closes. */
data class WebOutput(val flag: Boolean = true, val message: String? = null)
