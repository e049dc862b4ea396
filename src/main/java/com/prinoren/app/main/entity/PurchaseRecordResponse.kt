/*
 * Wraps a reply with an Int code whose optional data lists purchase records.
 */
package com.prinoren.app.main.entity

import java.math.BigDecimal

class PurchaseRecordResponse(
    val code: Int,
    val success: Boolean,
    val msg: String?,
    val data: PurchaseRecordData?
) {

    class PurchaseRecordData(val list: List<PurchaseRecord>) {

        /**
         * Each record holds a left-coin quantity, a price and a right-coin quantity as BigDecimal
         * so the amounts stay exact, alongside ids, coin names, an item name and a creation time
         * string.
         */
        class PurchaseRecord(val id: Int, val userId: Int, val leftCoinQty: BigDecimal,
                             val price: BigDecimal, val rightCoinQty: BigDecimal,
                             val purchaseId: Int, val createTime: String, val coinName: String,
                             val marketCoinName: String, val itemName: String)

    }

}
