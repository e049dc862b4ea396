/*
 * Response wrapper for one gift's detail. data is nullable; when present it nests the Gift, its
 * GiftRecordDetail rows, two Int flags and an optional take record.
 */
package com.prinoren.app.gift.entity

import java.math.BigDecimal

class GiftDetailResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: GiftDetail?
) {
    class GiftDetail(
        val userTakeFlag: Int,
        val activityFlag: Int,
        val redPacketInfo: Gift,
        val redPacketLogDetailsPageInfo: GiftRecordDetail,
        val takeRedPacket: TakeGiftRecord?
    ) {
        /**
         * Its wishWords is nullable, unlike the non-null wishWords on Gift.
         */
        class TakeGiftRecord(
            val coinQty: BigDecimal,
            val coinName: String,
            val accountNumber: String,
            val wishWords: String?,
            val avatar: String
        )
    }
}
