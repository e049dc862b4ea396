/*
 * Envelope around an optional wrapper for a list of turnover entries.
 */
package com.prinoren.app.assets.entity

import java.math.BigDecimal

class GiftTurnoverResponse(
    val code: String,
    val success: Boolean,
    val msg: String,
    val data: GiftTurnoverData?
) {
    class GiftTurnoverData(val list: List<GiftTurnover>) {
        /**
         * type and direction are Int codes, createTime is a Long and qty is a BigDecimal amount.
         */
        class GiftTurnover(val id: String, val coinId: String, val coinName: String, val type: Int, val direction: Int, val createTime: Long, val qty: BigDecimal)
    }
}
