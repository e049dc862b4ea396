/*
 * Handles the image picked for QR scanning. It loads the first selected file at a reduced size and
 * copies its pixels into a luminance source. It then asks ZXing to decode a QR code only. The
 * decoded text is passed to the activity's handleResult, or null when loading or decoding fails.
 * scanErrorShown is set to true before any decoding starts.
 */
package com.zendetor.gui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zendetor.gui.ui.qr.ScanQrActivity
import java.util.EnumMap

/**
 * 识别选中图片中的二维码
 */
internal class QrImagePickResultCallback(
    private val activity: ScanQrActivity
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>) {
        // Only the first pick is used; an empty list throws IndexOutOfBoundsException.
        val path = result[0].realPath
        LogUtils.d("path = $path")
        activity.scanErrorShown = true
        // Throws NullPointerException when the media has no real path; this line is outside the
        // try blocks, so the exception is not caught here.
        path!!
        var bitmap: Bitmap? = null
        var scanResult: Result? = null
        try {
            try {
                val options = BitmapFactory.Options().apply {
                    // With inJustDecodeBounds set, the first decode fills in only the image
                    // dimensions and allocates no pixels.
                    inJustDecodeBounds = true
                    BitmapFactory.decodeFile(path, this)
                    inSampleSize = 1
                    // Doubles the sample size until the scaled height is at most 1000. For a
                    // 3000-pixel-tall image: 3000/1 and 3000/2=1500 exceed 1000, so the value ends
                    // at 4 (750). Width is not considered.
                    while (outHeight / inSampleSize > 1000) {
                        inSampleSize *= 2
                    }
                    inJustDecodeBounds = false
                }
                bitmap = BitmapFactory.decodeFile(path, options)
            } catch (error: OutOfMemoryError) {
                error.printStackTrace()
            }
            if (bitmap != null) {
                val width = bitmap.width
                val height = bitmap.height
                // Pixels are copied row by row, with index i mapping to x = i % width and y = i /
                // width; with width 4, i=6 lands at (2,1).
                val pixels = IntArray(width * height)
                for (i in pixels.indices) {
                    pixels[i] = bitmap.getPixel(i % width, i / width)
                }
                val source = RGBLuminanceSource(width, height, pixels)
                val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
                val reader = MultiFormatReader()
                val hints = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java).apply {
                    put(DecodeHintType.POSSIBLE_FORMATS, mutableListOf(BarcodeFormat.QR_CODE))
                }
                // decode throws NotFoundException when no QR code is found; the outer catch logs
                // it, and scanResult stays null.
                scanResult = reader.decode(binaryBitmap, hints)
            }
        } catch (e: Exception) {
            Log.e("DecodingError", "Decoding failed: " + e.localizedMessage)
            e.printStackTrace()
        }
        val qrTxtResult = scanResult?.text
        activity.handleResult(qrTxtResult)
    }

    override fun onCancel() {
    }
}
