/*
 * Models a market ad reply whose payload holds an Int hasOrder value and a page listing each
 * merchant's ad with price, quantity, limits, monthly order counts and payment flags.
 */
package com.prinoren.app.otc.response

import java.math.BigDecimal

class MarketAdResponse(val code: Int, val success: Boolean, val msg: String?, val data: MarketAdData?) {
    class MarketAdData(val hasOrder: Int, val pageInfo: MarketAdInfo) {
        class MarketAdInfo(val list: List<MarketAd>){
            /**
             * singleMinQty, singleMaxQty and currencyId are var, so they can be reassigned after
             * parsing, while every other field, including version, is read-only.
             */
            class MarketAd (
                    val id: Int,
                    val businessUserId: Int,
                    val businessUserName: String,
                    val monthOrderCounts: BigDecimal,
                    val monthOrderTotalCounts: BigDecimal,
                    val useBankcards: Int,
                    val useWx: Int,
                    val useZfb: Int,
                    val useCash: Int,
                    val qty: BigDecimal,
                    val price: BigDecimal,
                    var singleMinQty: BigDecimal,
                    var singleMaxQty: BigDecimal,
                    var currencyId: Int,
                    val version: Int
            )
        }
    }
}
