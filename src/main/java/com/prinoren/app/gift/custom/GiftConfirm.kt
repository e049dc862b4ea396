/*
 * Data for a gift packet awaiting confirmation, serialized to JSON for validation.
 */
package com.prinoren.app.gift.custom

class GiftConfirm(
    val coinId: String,
    val coinName: String,
    val convert: String,
    val coinQuantity: String,
    val packetQuantity: Long, // 红包个数
    val wish: String,
    val backgroundId: Int,
)
