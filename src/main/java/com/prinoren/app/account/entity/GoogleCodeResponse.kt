/*
 * Wraps a newly created Google verification setup: its secret and a QR barcode URL.
 */
package com.prinoren.app.account.entity

/**
 * 创建google验证码
 */
class GoogleCodeResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: Data?
) {

    class Data(
        val secret: String,
        val QRBarcodeUrl: String
    )
}
