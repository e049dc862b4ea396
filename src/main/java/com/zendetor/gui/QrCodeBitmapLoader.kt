/*
 * Builds a QR bitmap from the given content off the main thread, then hands it to Coil to show in
 * the receive fragment's QR image view; any failure is only printed.
 */
package com.zendetor.gui

import android.graphics.Bitmap
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class QrCodeBitmapLoader(
    private val content: String, private val fragment: WalletReceiveFragment
) {

    suspend fun load() {
        try {
            val bitmap: Bitmap = withContext(Dispatchers.Default) { GenerateQrCodeLambda(content)() }
            val ivQr = fragment.binding.ivQr
            Coil.imageLoader(ivQr.context)
                .enqueue(ImageRequest.Builder(ivQr.context).data(bitmap).target(ivQr).build())
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
