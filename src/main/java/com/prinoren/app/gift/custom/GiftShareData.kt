/*
 * Gift code, expiry text, image address and QR URL for GiftBoxPopup.
 */
package com.prinoren.app.gift.custom

class GiftShareData(
    val code: String,
    val expireTime: String,
    val image: String,
    val url: String,
)
