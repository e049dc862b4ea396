/*
 * Encodes a string as a QR code and draws it into an ARGB bitmap. Each module is painted with the
 * theme's black or white colour, read from the network context. The encoding uses UTF-8, no
 * quiet-zone margin and error-correction level Q. The bitmap is built by filling a row-major pixel
 * array from the bit matrix and copying it in with one setPixels call.
 */
package com.zendetor.gui

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.zendetor.base.ParticleNetwork

class GenerateQrCodeLambda(private val contents: String) : suspend () -> Bitmap {

    override suspend fun invoke(): Bitmap {
        val format = BarcodeFormat.QR_CODE

        val qrColorParams = QrColorParams(
            ParticleNetwork.context.let {
                ContextCompat.getColor(
                    it,
                    network.particle.theme.R.color.pn_black
                )
            },
            ParticleNetwork.context.let {
                ContextCompat.getColor(
                    it,
                    network.particle.theme.R.color.pn_white
                )
            }
        )

        // This is the requested size; the bitmap is sized from the returned matrix, not from these
        // values.
        val width = 900
        val height = 900

        // A margin of 0 leaves no white border around the code, so any padding has to come from
        // the view that shows it.
        val bitMatrix = MultiFormatWriter().encode(
            contents,
            format,
            width,
            height,
            mapOf(
                EncodeHintType.CHARACTER_SET to "UTF-8",
                EncodeHintType.MARGIN to 0,
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.Q,
            )
        )
        val pixels = IntArray(bitMatrix.width * bitMatrix.height)
        for (y in 0 until bitMatrix.height) {
            // Row-major indexing: in a 900-wide matrix, the cell at x=3, y=2 lands at 2*900+3 =
            // 1803.
            val offset = y * bitMatrix.width
            for (x in 0 until bitMatrix.width) {
                pixels[offset + x] =
                    if (bitMatrix.get(x, y)) {
                        qrColorParams.darkColor
                    } else {
                        qrColorParams.lightColor
                    }
            }
        }
        val bitmap =
            Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.ARGB_8888)
        // The stride equals the matrix width, matching the row-major layout of the pixel array.
        bitmap.setPixels(pixels, 0, bitMatrix.width, 0, 0, bitMatrix.width, bitMatrix.height)
        return bitmap
    }
}
