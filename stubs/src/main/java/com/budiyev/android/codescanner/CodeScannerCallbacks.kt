// Stand-in for code-scanner (com.budiyev.android:code-scanner), which the registry does not serve: its modes and
// callbacks.
package com.budiyev.android.codescanner

import com.google.zxing.Result

/** Called on a background thread with each decoded code. */
fun interface DecodeCallback {
    fun onDecoded(result: Result)
}

/** Called when the camera cannot be opened or used. */
fun interface ErrorCallback {
    fun onError(error: Throwable)
}

enum class AutoFocusMode { SAFE, CONTINUOUS }

/** SINGLE stops decoding after one code until startPreview; CONTINUOUS goes on; PREVIEW never decodes. */
enum class ScanMode { SINGLE, CONTINUOUS, PREVIEW }
