/*
 * Encodes text as a square QR code bitmap with ZXing, using UTF-8 so non-ASCII text survives, and
 * paints each matrix cell black or white.
 */
package com.prinoren.app.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * 二维码生成
 */
class QrUtil {
    companion object {

        /**
         * Public entry with a 300-pixel default side; it only forwards to createQrCode.
         */
        fun createQrcode(text: String, size: Int = 300): Bitmap {
            return createQrCode(text, size)
        }

        /**
         * 生成二维码
         * 要转换的地址或字符串,可以是中文
         */
        private fun createQrCode(str: String, QR_WIDTH: Int): Bitmap {
            // 声明一个 hashmaps 用于设置二维码属性，设置二维码编码格式
            val hst = hashMapOf(EncodeHintType.CHARACTER_SET to "utf-8")
            // 生成二维码矩阵信息
            val writer = QRCodeWriter()
            // Width and height are both QR_WIDTH, so the requested matrix lines up with the bitmap
            // pixel for pixel.
            val martix = writer.encode(
                str,
                BarcodeFormat.QR_CODE,
                QR_WIDTH,
                QR_WIDTH,
                hst
            )
            // 定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
            val pixels = IntArray(QR_WIDTH * QR_WIDTH)

            for (y in 0 until QR_WIDTH) {
                // 从行开始迭代二维码的像素数据（矩阵）
                for (x in 0 until QR_WIDTH) {
                    if (martix[x, y]) { // 记录黑块信息
                        // Row-major index: for side 300, cell x=5, y=2 lands at 2*300+5=605.
                        pixels[y * QR_WIDTH + x] = Color.BLACK
                    } else { // 记录白块信息
                        pixels[y * QR_WIDTH + x] = Color.WHITE
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(QR_WIDTH, QR_WIDTH, Bitmap.Config.ARGB_8888)
            // 通过像素数组生成bitmap
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_WIDTH)
            return bitmap
        }

    }
}
