/*
 * Adapts a plain Kotlin function to UriCallback, so accept just invokes it.
 */
package com.zendetor.network

import android.net.Uri

/**
 * function uri callback
 */
class FunctionUriCallback(
    private val function: (Uri) -> Unit,
) : UriCallback {
    override fun accept(uri: Uri) = function(uri)
}
