/*
 * Response wrapper whose data may be null. When present, data bundles maxPacketQty, type lists,
 * the user's coins, a send record and background images.
 */
package com.prinoren.app.gift.entity

class GiftBoxIndexResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: GiftIndex?
) {
    class GiftIndex(
        val maxPacketQty: Int,
        val checkTypeList: List<Int>,
        val checkStatus: Int,
        val userCoinList: List<GiftCoin>,
        val awardRedPacketRecord: SendRecordData,
        val backgroundImageList: List<GiftBackground>
    )
}
