/*
 * Gson model for one page of gift records, read from the pageInfo or grabRedPacketPageInfo key.
 */
package com.prinoren.app.gift.entity

import com.google.gson.annotations.SerializedName

class SendRecordData(
    @SerializedName("pageInfo", alternate = ["grabRedPacketPageInfo"])
    val pageInfo: SendRecord
) {
    class SendRecord(
        val list: List<GiftRecord>
    )
}
