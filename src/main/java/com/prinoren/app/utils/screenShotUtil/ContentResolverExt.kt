/*
 * Adapts ContentResolver observation to a lambda and returns the ContentObserver the caller needs
 * in order to unregister it.
 */
package com.prinoren.app.utils.screenShotUtil

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

fun ContentResolver.registerObserver(
    uri: Uri,
    observer: (selfChange: Boolean) -> Unit
): ContentObserver {
    // Handler() uses the calling thread's Looper, so callbacks run on that thread, and that thread
    // must have one.
    val handler = Handler()
    val contentObserver = object : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            observer(selfChange)
        }
    }
    // Passing true also reports changes to descendant URIs of uri.
    registerContentObserver(uri, true, contentObserver)
    return contentObserver
}
