package com.zendetor.gui

import android.graphics.Bitmap
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectQRFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QrImageLoader(private val qrContent: String, private val fragment: WalletConnectQRFragment) {

    /**
     * Any failure here, including a binding of another type, is only printed, and the image view
     * keeps its previous content.
     */
    suspend fun load() {
        try {
            // The QR bitmap is built off the main thread, then shown in the fragment
            val bitmap: Bitmap = withContext(Dispatchers.Default) {
                GenerateQrCodeLambda(qrContent)()
            }
            fragment.binding.qrCodeImage.setImageBitmap(bitmap)
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }
}
