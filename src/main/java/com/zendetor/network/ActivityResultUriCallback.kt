/*
 * Implements UriCallback by forwarding every accepted uri, together with its context and launcher,
 * unchanged to AuthManager.openAuthUri.
 */
package com.zendetor.network

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher

/**
 * activity result uri callback
 */
class ActivityResultUriCallback(
    private val context: Context,
    private val launcher: ActivityResultLauncher<Intent>,
) : UriCallback {
    override fun accept(uri: Uri) {
        AuthManager.openAuthUri(context, launcher, uri)
    }
}
