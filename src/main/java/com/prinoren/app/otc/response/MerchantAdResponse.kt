/*
 * Read-only holders for a coded reply whose payload wraps a list of ad records. A caller checks
 * code or success, then reads data, which may be null, before walking list.
 */
package com.prinoren.app.otc.response

import java.math.BigDecimal

class MerchantAdResponse (val code: Int, val success: Boolean, val msg:String?, val data: MerchantAdData?){

    class MerchantAdData(
        val list:List<MerchantAd>
    ) {
        /**
         * Price and quantities are BigDecimal, so decimal amounts keep exact scale. The flags
         * useBankcards, useWx and useZfb are Int values, not Boolean.
         */
        class MerchantAd (
            val id: Int,
            val type: Int,
            val coinId: Int,
            val coinName: String,
            val useBankcards: Int,
            val useWx: Int,
            val useZfb: Int,
            val price: BigDecimal,
            val qty: BigDecimal,
            val tradeQty: BigDecimal,
            val freezingQty: BigDecimal,
            val singleMinQty: BigDecimal,
            val singleMaxQty: BigDecimal,
            val version: Int,
            val createTime: String,
            val cnName: String,
            val currencyId: Int,
            val image: String
            )
    }
}
