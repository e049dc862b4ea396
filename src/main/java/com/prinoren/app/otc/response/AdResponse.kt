/*
 * Models an ad listing reply: a code, a success flag, a message and an optional payload wrapping a
 * list of ads.
 */
package com.prinoren.app.otc.response

import java.math.BigDecimal

class AdResponse(val code: Int, val success: Boolean, val msg: String = "", val data: AdData?) {
    class AdData(val list: List<Ad>) {
        /**
         * Amounts and limits are BigDecimal to keep exact decimals, and the payment methods, type
         * and status are Int codes.
         */
        class Ad(
            val id: Long,
            val coinId: Int,
            val coinName: String,
            val type: Int,
            val singleMinQty: BigDecimal,
            val singleMaxQty: BigDecimal,
            val qty: BigDecimal,
            val tradeQty: BigDecimal,
            val freezingQty: BigDecimal,
            val price: BigDecimal,
            val status: Int,
            val useWx: Int,
            val useZfb: Int,
            val useBankcards: Int,
            val createTime: String,
            val image: String,
            val currencyId: Int,
            val cnName: String
        )
    }
}
