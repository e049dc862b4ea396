package com.zendetor.network

import android.net.Uri

/** Receives the built sign-in page uri. */
interface UriCallback {
    fun accept(uri: Uri)
}
