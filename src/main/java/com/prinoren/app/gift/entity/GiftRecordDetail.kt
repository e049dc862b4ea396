/*
 * Wraps a list of RecordDetail rows, each holding a time, a BigDecimal coin amount, account fields
 * and an Int isHigh.
 */
package com.prinoren.app.gift.entity

import java.math.BigDecimal

class GiftRecordDetail(
    val list: List<RecordDetail>
) {
    class RecordDetail(
        val createTime: String,
        val coinQty: BigDecimal,
        val accountNumber: String,
        val avatar: String,
        val coinName: String,
        val isHigh: Int
    )
}
