/*
 * Suspends the calling coroutine for two seconds, then starts the receiver activity's scanner
 * preview.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.qr.ScanQrActivity
import kotlinx.coroutines.delay

suspend fun ScanQrActivity.startPreviewAfterDelay() {
    delay(2000)
    codeScanner.startPreview()
}
