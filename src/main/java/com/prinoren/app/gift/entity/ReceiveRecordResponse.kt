/*
 * Response wrapper for received gifts. The GiftRecord list sits two levels deep under
 * data.grabRedPacketPageInfo.list, and data may be null.
 */
package com.prinoren.app.gift.entity

class ReceiveRecordResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: ReceiveRecordData?
) {
    class ReceiveRecordData(
        val grabRedPacketPageInfo: ReceiveRecord
    ) {
        class ReceiveRecord(
            val list: List<GiftRecord>
        )
    }
}
