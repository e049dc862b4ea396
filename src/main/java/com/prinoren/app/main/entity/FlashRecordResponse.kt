/*
 * Response envelope for exchange records. A nullable FlashRecordData wraps a non-null list of
 * FlashRecord entries, so an empty result can arrive either as null data or as an empty list.
 */
package com.prinoren.app.main.entity

import java.math.BigDecimal

class FlashRecordResponse (
    code : String,
    success: Boolean,
    msg : String,
    data : FlashRecordData?
) {
    val code : String = code
    val success : Boolean = success
    val msg : String = msg
    val data = data

    class FlashRecordData(
        list: List<FlashRecord>) {
        val list = list

        /**
         * status is a raw Int code, and updateTime is kept as an unparsed String.
         */
        class FlashRecord (
            fromCoinName: String,
            toCoinName: String,
            fromQty: BigDecimal,
            toQty: BigDecimal,
            status: Int,
            updateTime: String
        ) {
            val fromCoinName: String = fromCoinName
            val toCoinName: String = toCoinName
            val fromQty: BigDecimal = fromQty
            val toQty: BigDecimal = toQty
            val status: Int = status
            val updateTime: String = updateTime
        }
    }
}
