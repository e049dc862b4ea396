/*
 * Gson envelope for the web gift page, whose nullable data holds rewards, coins, backgrounds, grab
 * counters and two record pages.
 */
package com.prinoren.app.gift.entity

class WebGiftResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: WebGiftData?
) {
    /**
     * Both record fields reuse SendRecordData, so each accepts either page key.
     */
    class WebGiftData(
        val checkStatus: Int,
        val rewardList: List<WebGiftReward>,
        val checkTypeList: List<Int>,
        val awardRedPacketRecord: SendRecordData,
        val grabRedPacketRecord: SendRecordData,
        val userCoinList: List<GiftCoin>,
        val backgroundImageList: List<GiftBackground>,
        val hasGrabTimes: Int,
        val maxPacketQty: Int,
        val canGetTimes: Int,
        val endTime: Long,
        val selfGrabTimes: Int,
        val hasSendRedPacket: Int
    )
}
