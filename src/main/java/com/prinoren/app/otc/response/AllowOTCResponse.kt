/*
 * Models a reply listing coins with their buy and sell prices and a minimum amount; msg and data
 * may be null.
 */
package com.prinoren.app.otc.response

import java.math.BigDecimal

class AllowOTCResponse(
        val code: Int,
        val success: Boolean,
        val msg: String?,
        val data: List<AllowData>?
) {
    /**
     * isSelect is the only mutable field, so an entry's selection can be toggled in place.
     */
    class AllowData(
            val id: Int,
            val shortName: String,
            val cnName: String,
            val buyPrice: BigDecimal,
            val sellPrice: BigDecimal,
            val image: String,
            val minCny: BigDecimal,
            var isSelect: Boolean
    )
}
