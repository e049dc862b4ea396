/*
 * Response wrapper carrying one GiftBackground as data, which may be null.
 */
package com.prinoren.app.gift.entity

class ReceiveBackgroundResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: GiftBackground?
)
