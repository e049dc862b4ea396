/*
 * Response wrapper whose nullable data pairs a GiftRecord with url, title and desc strings.
 */
package com.prinoren.app.gift.entity

class GiftResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: GiftData?
) {
    class GiftData(
        val redPacket: GiftRecord,
        val url: String,
        val title: String,
        val desc: String
    )
}
